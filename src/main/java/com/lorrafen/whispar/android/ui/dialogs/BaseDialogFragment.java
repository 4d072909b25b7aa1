package com.lorrafen.whispar.android.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;

/**
 * Base dialog fragment providing some dialog helper methods.
 */
public class BaseDialogFragment extends DialogFragment {

    /** The listener called on dismiss. */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Creates a builder using the current fragment activity.
     *
     * @return the builder
     */
    protected final AlertDialog.Builder createBuilder() {
        // Uses getActivity(), so call this only while the fragment is attached; detached,
        // getActivity() returns null.
        return new AlertDialog.Builder(getActivity());
    }

    /**
     * Puts an argument to the fragment.
     *
     * @param key
     *            the key
     * @param value
     *            the value
     * @return the base dialog fragment
     */
    protected final <T extends BaseDialogFragment> T putArgument(final String key, final String value) {
        // Reuses any existing arguments so keys from earlier putArgument calls are kept; a new
        // Bundle is made only when none is set yet.
        Bundle arguments = this.getArguments();
        if ( arguments == null ) {
            arguments = new Bundle();
        }

        // A null value matches no branch and ends in IllegalArgumentException.
        if ( value instanceof String ) {
            arguments.putString(key, (String) value);
        } else if ( (Object) value instanceof Boolean ) {
            arguments.putBoolean(key, (Boolean) (Object) value);
        } else if ( (Object) value instanceof Integer ) {
            arguments.putInt(key, (Integer) (Object) value);
        } else {
            throw new IllegalArgumentException("Unknown type for value: {" + value + "}");
        }

        // Arguments can only be replaced before the fragment is added, so chain these calls before
        // showing.
        this.setArguments(arguments);

        // The caller picks T; a mismatched type fails with ClassCastException at the call site.
        @SuppressWarnings("unchecked")
        T resultDialog = (T) this;
        return resultDialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        if ( dismissListener != null ) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Shows this dialog,
     *
     * @param activity the activity for the fragment
     */
    public final void showDialog(final FragmentActivity activity) {
        // The fragment tag comes from a "tag" argument, falling back to "messageDialog" when there
        // are no arguments or no such key.
        final Bundle fragmentArguments = getArguments();
        showWithTag(activity, fragmentArguments == null ? "messageDialog" : fragmentArguments.getString("tag",
                "messageDialog"));
    }

    /**
     * Shows the dialog with the specified tag.
     *
     * @param activity the activity to show the dialog within
     * @param tag the tag
     */
    public final void showWithTag(final FragmentActivity activity, final String tag) {
        // hide soft keyboard
        final InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the activity's content view is used to hide the keyboard before the
        // dialog takes focus.
        imm.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);

        // display the fragment
        this.show(activity.getSupportFragmentManager(), tag);
    }
}
