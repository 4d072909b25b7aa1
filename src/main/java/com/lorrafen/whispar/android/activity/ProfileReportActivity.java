/*
 * Copies the starting intent's profile key into the arguments bundle of a new
 * ReportProfileFragment and adds that fragment to the content view. The activity itself only
 * closes, when the fragment calls onSendMessageFinished.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;

import com.lorrafen.whispar.android.activity.base.CustomActionBarActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.BaseSendMessageFragment;
import com.lorrafen.whispar.android.fragment.ReportProfileFragment;

/**
 * Hosts ReportProfileFragment for the profile given in the "profileKey" extra and closes once the
 * report is sent or cancelled.
 */
public class ProfileReportActivity extends CustomActionBarActivity implements BaseSendMessageFragment.SendMessageCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After a recreation the fragment manager restores the fragment
        // with its arguments, and adding it again would put a second copy into the content view.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // The key moves from the intent extra "profileKey" to the argument "ARG_PROFILE_KEY".
            // If the extra is missing, null is stored.
            arguments.putString("ARG_PROFILE_KEY", getIntent().getStringExtra("profileKey"));
            ReportProfileFragment fragment = new ReportProfileFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public final void onSendMessageFinished() {
        finish();
    }
}
