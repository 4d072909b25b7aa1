/*
 * Builds the main screen's bottom bar from four MainNavigationBarTab views and turns each tab
 * click into a deep link for that tab's screen. MainActivity reports the tab it actually shows by
 * calling setSelectedTab, and an Otto subscription sets the whispars tab's badge from
 * contact-count events. Labels and icons are set in every case. Injection, click listeners and bus
 * registration are skipped in the layout editor, where the router and bus stay null.
 */
package com.lorrafen.whispar.android.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.MainNavigationBarBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.events.ContactCountChangedEvent;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

/**
 * Bottom bar of the main screen with its four tabs. A tab click opens the tab's deep link, which
 * brings MainActivity to that tab; the whispars tab shows the count of contacts with news.
 */
public class MainNavigationBar extends FrameLayout {

    /**
     * Set by ApplicationComponentHolder.component.inject in the constructor. It stays null in edit
     * mode, which is why every use of it is guarded by isInEditMode.
     */
    DeepLinkRouter deepLinkRouter;

    Bus eventBus;

    private final MainNavigationBarBinding binding;

    public MainNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the four inflated tabs directly under this frame.
        binding = MainNavigationBarBinding.inflate(LayoutInflater.from(context), this);
        binding.tabSuggestions.setLabel(R.string.tab_suggestions);
        binding.tabSuggestions.setIcon(R.drawable.tab_suggestions);
        binding.tabWhispars.setLabel(R.string.tab_whispars);
        binding.tabWhispars.setIcon(R.drawable.tab_whispars);
        binding.tabMyProfile.setLabel(R.string.tab_my_profile);
        binding.tabMyProfile.setIcon(R.drawable.tab_my_profile);
        binding.tabSettings.setLabel(R.string.tab_settings);
        binding.tabSettings.setIcon(R.drawable.tab_settings);
        // The layout preview has no application component, so only the static label and icon setup
        // runs there.
        if (!isInEditMode()) {
            ApplicationComponentHolder.component.inject(this);
            setTabUri(binding.tabSuggestions, WhisparUris.UriType.Suggestions);
            setTabUri(binding.tabWhispars, WhisparUris.UriType.Whispars);
            setTabUri(binding.tabMyProfile, WhisparUris.UriType.MyProfile);
            setTabUri(binding.tabSettings, WhisparUris.UriType.Settings);
        }
    }

    /**
     * A click changes no selection here. The highlight moves only once the activity has handled
     * the uri and calls setSelectedTab, so a uri the activity ignores leaves the old tab
     * highlighted.
     */
    private void setTabUri(MainNavigationBarTab tab, final WhisparUris.UriType type) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deepLinkRouter.openUri(type.buildUri());
            }
        });
    }

    /**
     * Marks the tab of the given screen as the selected one; ContactRequests belongs to the
     * whispars tab.
     */
    public final void setSelectedTab(WhisparUris.UriType type) {
        // At most one tab ends up selected, and a null type clears all four.
        binding.tabSuggestions.setSelected(type == WhisparUris.UriType.Suggestions);
        // The contact requests screen has no tab of its own, so it highlights the whispars tab.
        binding.tabWhispars.setSelected(type == WhisparUris.UriType.Whispars || type == WhisparUris.UriType.ContactRequests);
        binding.tabMyProfile.setSelected(type == WhisparUris.UriType.MyProfile);
        binding.tabSettings.setSelected(type == WhisparUris.UriType.Settings);
    }

    @Subscribe
    public void onContactCountChanged(ContactCountChangedEvent event) {
        // The count is passed as is; MainNavigationBarTab hides the badge when it is 0 or below.
        binding.tabWhispars.setBadgeCount(event.count);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the two calls paired, so badge
        // events reach the bar only while it is in a window.
        if (!isInEditMode()) eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) eventBus.unregister(this);
    }
}
