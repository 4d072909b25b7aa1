/*
 * Toolbar navigation handler that passes the click on as a back press to the activity hosting the
 * fragment, so it behaves like the system back button.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    private final MyProfileFragment fragment;

    @Override
    public final void onClick(final View view) {
        fragment.getActivity().onBackPressed();
    }

    private BackButtonListener(final MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final MyProfileFragment fragment) {
        return new BackButtonListener(fragment);
    }
}
