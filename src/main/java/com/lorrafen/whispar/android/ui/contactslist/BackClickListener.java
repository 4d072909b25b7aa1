/*
 * Turns a toolbar navigation click into a back press on the activity hosting the given contact
 * requests fragment, so the icon acts like the system back button.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final ContactRequestsFragment fragment;
    
    private BackClickListener(ContactRequestsFragment contactRequestsFragment) {
        this.fragment = contactRequestsFragment;
    }
    
    public static View.OnClickListener create(ContactRequestsFragment contactRequestsFragment) {
        return new BackClickListener(contactRequestsFragment);
    }

    @Override
    public final void onClick(View v) {
        this.fragment.getActivity().onBackPressed();
    }
}
