package com.lorrafen.whispar.android.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import at.lorrafen.t4d.shared.user.dto.push.alert.AlertDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.databinding.MainActivityBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.BackHandler;
import com.lorrafen.whispar.android.fragment.SettingsFragment;
import com.lorrafen.whispar.android.fragment.SuggestionsFragment;
import com.lorrafen.whispar.android.service.AlertNotificationMessageService;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.PushRegistrar;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.ui.contactslist.ContactRequestsFragment;
import com.lorrafen.whispar.android.ui.contactslist.WhisparContactsFragment;
import com.lorrafen.whispar.android.ui.dialogs.NotificationDialogFragment;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyProfileFragment;

/**
 * Main screen of a logged-in user: four tabs (suggestions, whispars, my profile, settings) in the
 * navigation bar. The tab comes from the intent's whispar://whispar/<path> data, so deep links and
 * tab clicks arrive the same way. While resumed it shows queued push alerts as dialogs.
 */
public class MainActivity extends BaseActivity implements NotificationDialogFragment.NotificationListener,
        AlertNotificationMessageService.Predicate {

    PushRegistrar pushRegistrar;

    JsonMapper jsonMapper;

    AlertNotificationMessageService alertService;

    WhisparUris whisparUris;

    WhisparManager whisparManager;

    private MainActivityBinding binding;

    private WhisparUris.UriType currentTab;

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_main);
        pushRegistrar.register();
        showUri(getIntent().getData());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showUri(intent.getData());
    }

    /**
     * Shows the tab (or the contact requests on the whispars tab) that the uri names. Without a
     * matching uri the current tab stays, and the first start shows the suggestions.
     */
    private void showUri(Uri uri) {
        WhisparUris.UriMatch match = WhisparUris.match(uri);
        WhisparUris.UriType type = match == null ? null : match.type;
        if (type != WhisparUris.UriType.Suggestions && type != WhisparUris.UriType.Whispars
                && type != WhisparUris.UriType.ContactRequests && type != WhisparUris.UriType.MyProfile
                && type != WhisparUris.UriType.Settings) {
            if (currentTab != null) {
                return;
            }
            type = WhisparUris.UriType.Suggestions;
        }
        if (type == currentTab) {
            return;
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final Fragment fragment;
        switch (type) {
            case Suggestions:
                fragment = new SuggestionsFragment();
                break;
            case MyProfile:
                fragment = new MyProfileFragment();
                break;
            case Settings:
                fragment = new SettingsFragment();
                break;
            default:
                fragment = new WhisparContactsFragment();
                break;
        }
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
        if (type == WhisparUris.UriType.ContactRequests) {
            // The requests lie on top of the contacts, so back returns to them.
            fragmentManager.beginTransaction().replace(R.id.container, new ContactRequestsFragment())
                    .addToBackStack(null).commit();
        }
        currentTab = type;
        binding.navigationBar.setSelectedTab(type);
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BackHandler && ((BackHandler) fragment).handleBack()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            currentTab = WhisparUris.UriType.Whispars;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        alertService.listener = this;
        showNextAlert();
        // The whispars tab badge counts from both contact lists.
        whisparManager.reloadContactLists();
    }

    @Override
    protected void onPause() {
        super.onPause();
        alertService.listener = null;
    }

    /**
     * Asked by the push handler when an alert arrives: while this screen is shown the alert is
     * displayed here, and no system notification is needed.
     */
    @Override
    public boolean matches() {
        showNextAlert();
        return true;
    }

    @Override
    public void onAcknowledged(AlertDto ack) {
        alertService.removeNotification(ack.getKey());
        getSupportFragmentManager().executePendingTransactions();
        showNextAlert();
    }

    private void showNextAlert() {
        final AlertDto alert = alertService.getNotificationQueue().peek();
        if (alert != null && getNotificationDialog() == null) {
            new NotificationDialogFragment().withAlert(alert).showWithTag(this, "notificationDialog");
        }
    }
}
