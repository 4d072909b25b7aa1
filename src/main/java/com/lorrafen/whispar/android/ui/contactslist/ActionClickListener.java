/*
 * Turns a ContactListAdapter.ActionCallback into a view click listener. Every tap on the view runs
 * the callback's onAction, and the callback gets no access to the clicked view.
 */
package com.lorrafen.whispar.android.ui.contactslist;

final class ActionClickListener implements android.view.View.OnClickListener {

    private final ContactListAdapter.ActionCallback action;

    private ActionClickListener(final ContactListAdapter.ActionCallback action) {
        this.action = action;
    }

    @Override public final void onClick(final android.view.View v) {
        action.onAction();
    }

    public static android.view.View.OnClickListener create(final ContactListAdapter.ActionCallback action) {
        return new ActionClickListener(action);
    }
}
