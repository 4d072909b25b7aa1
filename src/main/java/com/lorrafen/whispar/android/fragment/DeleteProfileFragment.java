/*
 * Screen where the user confirms deleting their profile, with an optional note. newInstance puts
 * the profile key, title, description and note-box visibility into the arguments, which
 * onCreateView applies. The delete button opens DeleteProfileConfirmDialog, targeted at this
 * fragment; on yes, the dialog reads the key and note from the fragment, shows a progress dialog
 * and posts a DeleteProfileDto to /api/profile/delete. The reply reaches feedbackCallback,
 * registered in onCreate, which dismisses the progress dialog and either logs the user out or
 * shows the API error.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.account.disable.DeleteProfileDto;

import com.google.common.util.concurrent.Futures;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.DeleteReasonEmptyResponseCallback;
import com.lorrafen.whispar.android.service.DeleteReasonQuestionService;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.ui.ProgressDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeleteProfileFragment extends VisibilityAwareFragment {

    private static final Logger logger3 = LoggerFactory.getLogger(DeleteProfileFragment.class);

    /**
     * Its apiCaller sends the delete request from the confirm dialog.
     */
    @Inject
    DeleteReasonQuestionService profileService;

    /**
     * Logs the user out after a successful deletion.
     */
    @Inject
    SessionManager navigator;

    /**
     * Records the save event when the deletion is confirmed.
     */
    @Inject
    AnalyticsTracker tracker;

    /**
     * Read from the arguments in onCreateView; the confirm dialog reads it and noteBox straight
     * from the fragment.
     */
    String profileKey;

    /**
     * Handler for the deletion reply, passed to DeleteReasonEmptyResponseCallback by the confirm
     * dialog.
     */
    ResultCallback<DeleteReasonQuestionService.EmptyResponse> feedbackCallback;

    EditText noteBox;

    private TextView titleView;
    private TextView descriptionView;
    private View topBorder;
    private View bottomBorder;

    @Override
    protected final void onStateChanged(ApplicationComponent component) {
        // Injects through the static ApplicationComponentHolder.component, not the component
        // argument.
        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.MyAccountDeleteFeedback;
    }

    /**
     * reason decides whether the note box and its two borders are shown.
     */
    public static DeleteProfileFragment newInstance(String profileKey, String title, String description, boolean reason) {
        Bundle args = new Bundle();
        args.putString("KEY", profileKey);
        args.putString("TITLE", title);
        args.putString("DESCRIPTION", description);
        args.putBoolean("BOX_VISIBLE", reason);

        DeleteProfileFragment fragment = new DeleteProfileFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dismisses the progress dialog in either case. A success logs out with the
        // DELETED_PROFILE trigger; anything else goes to ApiErrorHandler.
        this.feedbackCallback = this.eventBus.register("feedbackSent", true, new EventCallback<DeleteReasonQuestionService.EmptyResponse>() {
            @Override
            public void onEvent(DeleteReasonQuestionService.EmptyResponse emptyResponse) {
                ProgressDialogFragment.dismissDelayed(getActivity());
                if (emptyResponse.isSuccess()) {
                    logger3.info("Success, profile deleted");

                    navigator.logout(TriggerHolder.Trigger.DELETED_PROFILE);
                } else {
                    logger3.error("Something went wrong");
                    ApiErrorHandler.showApiError(getActivity(), emptyResponse);
                }
            }
        });

        // When eventBus.isIdle() is true, any progress dialog still showing is dismissed here
        // instead of waiting for a feedbackSent event.
        if (this.eventBus.isIdle()) {
            ProgressDialogFragment.dismissDelayed(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_profile_feedback, container, false);

        this.titleView = view.findViewById(R.id.title);

        this.descriptionView = view.findViewById(R.id.description);
        // Lets links in the HTML description be tapped.
        this.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

        this.noteBox = view.findViewById(R.id.box);

        this.topBorder = view.findViewById(R.id.border_top);
        this.bottomBorder = view.findViewById(R.id.border_bottom);

        Button deleteButton = view.findViewById(R.id.delete_profile);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                DeleteProfileConfirmDialog dialog = new DeleteProfileConfirmDialog();
                // The dialog finds this fragment through getTargetFragment to read its key, note
                // and services.
                dialog.setTargetFragment(DeleteProfileFragment.this, 0);
                dialog.showDialog(getActivity());
            }
        });

        this.profileKey = getArguments().getString("KEY");
        String title = getArguments().getString("TITLE");
        String description = getArguments().getString("DESCRIPTION");
        boolean boxVisible = getArguments().getBoolean("BOX_VISIBLE");

        // The texts are replaced only when at least one of them is non-empty; otherwise the
        // layout's own texts stay.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(description)) {
            this.titleView.setText(title);
            this.descriptionView.setText(Html.fromHtml(description));
        }
        if (boxVisible) {
            this.noteBox.setVisibility(View.VISIBLE);
            this.topBorder.setVisibility(View.VISIBLE);
            this.bottomBorder.setVisibility(View.VISIBLE);
        } else {
            this.noteBox.setVisibility(View.GONE);
            this.topBorder.setVisibility(View.GONE);
            this.bottomBorder.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Does nothing if the fragment has no view.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getView() != null) {
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Hides the keyboard as the view goes away; hideKeyboard skips the call if getView already
        // returns null.
        hideKeyboard();
    }

    /**
     * Must be shown with setTargetFragment set to a DeleteProfileFragment, since the positive
     * button casts the target to that type. The "no" button has no listener and only closes the
     * dialog.
     */
    public final static class DeleteProfileConfirmDialog extends BaseDialogFragment {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            return createBuilder().setMessage(R.string.delete_profile_confirm_message).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final DeleteProfileFragment fragment = (DeleteProfileFragment) getTargetFragment();

                    // The event and the progress dialog come before the request; only
                    // feedbackCallback dismisses that progress dialog.
                    fragment.tracker.trackEvent(AnalyticsTracker.AnalyticsEvent.Navigation_Save, null, null);

                    ProgressDialogFragment.show(fragment.getActivity(), fragment.getString(R.string.saving));


                    DeleteProfileDto deleteProfileDto = new DeleteProfileDto();
                    deleteProfileDto.setKey(fragment.profileKey);
                    // The note is read even when the box is hidden.
                    deleteProfileDto.setNote(fragment.noteBox.getText().toString());

                    DeleteReasonQuestionService service = fragment.profileService;
                    ResultCallback<DeleteReasonQuestionService.EmptyResponse> callback = fragment.feedbackCallback;
                    // The reply future is handled by a DeleteReasonEmptyResponseCallback built
                    // with the fragment's feedbackCallback.
                    Futures.addCallback(service.apiCaller.sendRequest(ApiCaller.HttpMethod.POST, "/api/profile/delete", deleteProfileDto),
                            new DeleteReasonEmptyResponseCallback(service, callback));
                }
            }).setNegativeButton(R.string.no, null).create();
        }
    }
}
