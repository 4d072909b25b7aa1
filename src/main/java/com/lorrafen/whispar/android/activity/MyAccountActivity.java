/*
 * Shows the account screen in the shared toolbar layout and routes a logout through a confirmation
 * step. onCreate titles the toolbar, makes its navigation icon act as the back key and adds
 * MyAccountFragment on first creation only. onLogoutRequested opens LogoutDialogFragment, and only
 * onLogoutConfirmed ends the session through logoutService, which the injector fills after inject
 * hands the activity to the component.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.LogoutDialogFragment;
import com.lorrafen.whispar.android.fragment.MyAccountFragment;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.service.SessionManager;

/**
 * Hosts the account screen. Its logout button asks for confirmation, and a confirmed logout ends
 * the session.
 */
public class MyAccountActivity extends BaseActivity implements MyAccountFragment.MyAccountCallbacks, LogoutDialogFragment.LogoutCallback {

    /**
     * Package-private and not final, so MyAccountActivityMembersInjector can assign it directly;
     * it stays null until injection has run.
     */
    SessionManager logoutService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.my_account);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        // After a recreation the fragment manager restores the fragment that is already there, and
        // replacing it would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_toolbar_fragment, MyAccountFragment.newInstance()).commit();
        }
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public final void onLogoutRequested() {
        // This only shows the dialog. Nothing ends until the dialog reports back through
        // onLogoutConfirmed.
        new LogoutDialogFragment().showDialog(this);
    }

    @Override
    public final void onLogoutConfirmed() {
        logoutService.logout(TriggerHolder.Trigger.USER_TRIGGERED);
    }
}
