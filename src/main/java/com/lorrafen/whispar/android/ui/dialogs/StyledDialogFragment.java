/*
 * Builds a full-width dialog with a transparent background from a data-bound layout that shows a
 * title, a body, an optional image and one button. newInstance packs the four values into the
 * arguments. onCreateDialog passes that bundle and the fragment to StyledDialog, which wraps the
 * bundle in StyledDialogContent for the binding. A button click goes to the target fragment when
 * it implements StyledDialogListener, and otherwise just dismisses the dialog.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.StyledDialogBinding;

public final class StyledDialogFragment extends DialogFragment {

    /**
     * image is a resource id or null. Bundle.putInt takes a primitive, so null is stored as -1,
     * and StyledDialogContent turns -1 back into null.
     */
    public static StyledDialogFragment newInstance(final String title,
                                                   final Integer image,
                                                   final String body,
                                                   final String buttonLabel) {
        final Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("body", body);
        bundle.putString("buttonLabel", buttonLabel);
        bundle.putInt("image", image == null ? - 1 : image);

        StyledDialogFragment fragment = new StyledDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        StyledDialog dialog = new StyledDialog(getActivity(), getTheme(), getArguments(), this);
        // Outside touches are ignored, but the fragment stays cancelable, so the back key can
        // still close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Implemented by a target fragment that handles the dialog's button.
     */
    public interface StyledDialogListener {
        void onButtonClicked();
    }

    /**
     * Keeps the arguments and the owning fragment so that onCreate can bind the content and route
     * the button click.
     */
    private static final class StyledDialog extends Dialog {
        private Bundle args;
        private StyledDialogFragment fragment;

        public StyledDialog(final Context context, final int theme, final Bundle args, final StyledDialogFragment fragment) {
            super(context, theme);
            this.args = args;
            this.fragment = fragment;
        }

        @Override
        protected final void onCreate(final Bundle savedInstanceState) {
            // Window features must be requested before setContentView adds content.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.styled_dialog);

            final StyledDialogBinding binding =
                    StyledDialogBinding.bind(findViewById(R.id.dialog_root));

            if ( getWindow() != null ) {
                final Window window = getWindow();
                // Full width plus a transparent background lets the layout draw its own shape from
                // edge to edge instead of inside the default dialog frame.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            binding.setItem(new StyledDialogContent(this.args));

            binding.buttonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    // When a target handles the click, the dialog is not dismissed here and stays
                    // open unless the listener closes it.
                    if ( fragment.getTargetFragment() != null &&
                            fragment.getTargetFragment() instanceof StyledDialogListener ) {
                        ((StyledDialogListener) fragment.getTargetFragment()).onButtonClicked();
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * The fields are public so the layout's binding expressions can read them.
     */
    public static final class StyledDialogContent {
        public String title;
        public String body;
        public String buttonLabel;
        public Integer image;

        public StyledDialogContent(final Bundle args) {
            title = args.getString("title");
            body = args.getString("body");
            buttonLabel = args.getString("buttonLabel");
            // -1 marks the null that newInstance stored. For example, a null image becomes -1 and
            // then null again, while a real resource id passes through unchanged. A missing key
            // reads as 0.
            image = args.getInt("image") == - 1 ? null : args.getInt("image");
        }
    }
}
