/*
 * Screen for one profile addressed by a URI. The path parameter gives the profile key, the match
 * type picks the whispars or details page, and an optional "tab" query parameter names a
 * communications tab. onCreate wires the toolbar, bars and pager, then loadProfile requests the
 * profile. The registered callback stores the result and applies the parked page and tab, because
 * until then the pager has no pages and the bar has no profile. updateMenu and updateBars derive
 * the toolbar groups and bottom bars from the current profile; they rerun on load, on otto bus
 * events received while resumed, and from the bar listeners.
 */
package com.lorrafen.whispar.android.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import at.lorrafen.t4d.shared.user.dto.configuration.FeatureDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileFlagDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileStateDto;

import com.lorrafen.async.EventBus;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.databinding.ProfileActivityBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.model.LabelHolder;
import com.lorrafen.whispar.android.model.ProfileDiff;
import com.lorrafen.whispar.android.model.TextHolder;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.BarView;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.CommunicationsBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.Tab;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsFragment;
import com.lorrafen.whispar.android.ui.profile.whispar.ProfileWhisparsFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.ArrayUtils;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import com.lorrafen.whispar.android.view.LoadingView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * activity to show a profile. this includes displaying the profile's details and whispars.
 */
public class ProfileActivity extends BaseActivity
        implements ProfileActionHandler.PresenterProvider, ProfileContainer, ProfileRefreshable {
    private static final Logger LOG = LoggerFactory.getLogger(ProfileActivity.class);

    /**
     * Pager index to select once pages exist: 0 for whispars, 1 for details, as mapped by
     * tabIndexFor.
     */
    private int selectedTab = 0;
    /**
     * Communications tab requested before the profile loaded; the load callback opens it.
     */
    private Tab pendingTab = null;

    @Inject ProfileCompletenessChecker profileRules;
    @Inject WhisparManager whisparDataSource;

    @Inject ProfileDateFormatter profileNameFormatter;
    @Inject com.squareup.otto.Bus eventBus;

    ProfileActivityBinding binding;

    /**
     * Null until the first successful load. This and profileKey are package-private so the
     * listeners in this package can read them.
     */
    ProfileResponseDto profile;
    String profileKey;
    private ResultCallback<ProfileService2.ProfileCallResult> profileLoadCallback;
    private ProfilePagerAdapter pagerAdapter;

    @Inject DeepLinkRouter navigator;
    @Inject WhisparUris deepLinkRouter;
    @Inject ProfileService2 profileService;
    @Inject AppContextManager sessionService;
    @Inject ScreenSeenTracker hintStore;
    @Inject AssetCatalog unlockHintService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ProfileActivityBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.profile_activity);
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        // The tabs follow the pager's page order, whispars then details. The two paired listeners
        // keep swipes and tab taps in sync.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.title_whispars_details));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.title_profile_details));
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

        binding.toolbar.inflateMenu(R.menu.profile_toolbar);
        // Before the profile has loaded, every item is ignored and false is returned. Once loaded,
        // true is returned for any item id, including unknown ones.
        binding.toolbar.setOnMenuItemClickListener((item) -> {
            boolean handled = false;

            if (profile != null) {
                switch (item.getItemId()) {

                    case R.id.menu_toolbar_end_conv:
                        dialogManager.showConfirmDialog(profile, "Toolbar", ProfileActionHandler.ConfirmType.END_CONVERSATION);
                        break;
                    case R.id.menu_toolbar_unhide: {
                        ProfileActionHandler actionHandler = dialogManager;
                        String key = profile.getKey();
                        // Unhiding is tracked under the same "Toolbar" source the other toolbar
                        // actions pass, before the service call and the menu rebuild.
                        actionHandler.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileAction_UnHide, "Toolbar", null);
                        actionHandler.whisparService.hideThread(key, true);
                        updateMenu();
                        Toast.makeText(this, getString(R.string.toast_profile_unhide), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case R.id.menu_toolbar_hide:
                        // Hiding removes the thread and then leaves this screen through
                        // navigateHome.
                        dialogManager.removeFromWhispars(profile.getKey(), "Toolbar");
                        navigateHome();
                        break;
                    case R.id.menu_toolbar_report_profile:
                        dialogManager.reportProfile(profile);
                        break;
                    default:
                        break;
                }
                handled = true;
            }

            return handled;
        });

        // The navigation icon goes through onBackPressed, so it first closes an open tab or the
        // enough card.
        binding.toolbar.setNavigationOnClickListener(BackClickListener.create(this));
        binding.communicationsBar.setOnOpenTabListener(new CommunicationsBarListener(this));
        binding.bidirectionalAcceptBar
                .setOnBidirectionalAcceptListener(new BidirectionalAcceptListener(this));
        binding.bidirectionalAcceptBar
                .setOnBidirectionalAskQuestionListener(new BidirectionalQuestionsListener(this));
        binding.bidirectionalAcceptBar
                .setOnBidirectionalEndConversationListener(new BidirectionalAcceptOpenListener(this));

        // Runs while profile is still null, so it only hides the two bars, the card and its
        // overlay; the tooltip is left as it is.
        updateBars();


        final ProfileActivity activity = this;
        // Registered once here; every loadProfile call passes this same callback object.
        profileLoadCallback = EventBus.of(this).register("profileLoad", true, (result) -> {
            if (result.isSuccess()) {
                // The profile is stored before updateMenu and updateBars because both
                // read it.
                activity.profile = (ProfileResponseDto) result.successData;
                activity.updateMenu();

                activity.binding.loadingView.setState(LoadingView.LoadingState.SUCCESS);
                // Setting the key raises the pager's count from 0 to 2 and builds both pages for
                // this profile.
                activity.pagerAdapter.setProfileKey(activity.profileKey);
                activity.updateBars();

                // Profiles flagged UNBLOCKABLE lose the end conversation menu item.
                boolean unblockable = ArrayUtils.contains(activity.profile.getFlags(), ProfileFlagDto.UNBLOCKABLE);
                activity.binding.toolbar.getMenu().findItem(R.id.menu_toolbar_end_conv).setVisible(!unblockable);

                activity.binding.profileLabel.setProfile(activity.profile);

                // Must follow setProfileKey. Before it the pager reports 0 pages and selectTab
                // would skip; for example, selectedTab 1 only applies once the count is 2.
                activity.selectTab(activity.selectedTab);
                // profile is set now, so a tab parked in pendingTab opens on the bar.
                activity.openCommunicationsTab(activity.pendingTab);
                activity.binding.bidirectionalEnoughCard.setProfile(activity.profile);
            } else if (result.isFailure()) {
                // On failure the loading view shows the API error text and switches to the error
                // state, whose retry is set below.
                activity.binding.loadingView
                        .setErrorMessage(ApiErrorHandler.getApiErrorMessage(activity, (ApiResponse) result));
                activity.binding.loadingView.setState(LoadingView.LoadingState.ERROR);
            }
        });
        binding.loadingView.setOnRetry(ProfileRefreshRunnable.create(this));

        Uri profileUri = getIntent().getData();
        WhisparUris.UriMatch match = WhisparUris.match(profileUri);
        // A Profile_Whispars match maps to page 0; any other match type maps to the details page
        // 1.
        selectedTab = ProfileActivity.tabIndexFor(match);
        profileKey = match.getPathParam();

        // The profile is not loaded yet, so a valid tab parameter is parked in pendingTab rather
        // than opened.
        openCommunicationsTab(ProfileActivity.tabFromUri(profileUri));

        // The callback was registered above, so it exists when this request is made.
        loadProfile();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK is handled as sent bidirectional questions: a confirmation
        // toast, then the screen is left.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Toast.makeText(getApplicationContext(), R.string.bidirectional_questions_sent, Toast.LENGTH_LONG).show();
            navigateHome();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes to the otto bus only while resumed, so the @Subscribe handlers below receive
        // nothing while paused.
        eventBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only VIEW intents are handled; any other action is ignored.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri profileUri = intent.getData();
            WhisparUris.UriMatch match = WhisparUris.match(profileUri);

            // Same profile: the page and communications tab are switched in place, without
            // reloading.
            if (match.getPathParam().equals(profileKey)) {
                selectTab(ProfileActivity.tabIndexFor(match));
                openCommunicationsTab(ProfileActivity.tabFromUri(profileUri));
            } else {
                // Another profile: this instance finishes, and a copy of the intent is started
                // with CLEAR_TOP and NEW_TASK. setFlags replaces any flags the incoming intent
                // carried.
                Intent newIntent = new Intent(intent);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
                startActivity(newIntent);
            }
        }
    }

    private static int tabIndexFor(WhisparUris.UriMatch match) {
        return match.type == WhisparUris.UriType.Profile_Whispars ? 0 : 1;
    }

    /**
     * Maps the "tab" query parameter to a Tab constant by exact, case-sensitive name; for example,
     * "tab=STICKERS" gives STICKERS. A missing parameter gives null, and an unknown name is logged
     * and also gives null.
     */
    private static Tab tabFromUri(Uri profileUri) {
        Tab tab = null;

        String tabParam = profileUri.getQueryParameter("tab");
        if (tabParam != null) {
            try {
                tab = Tab.valueOf(tabParam);
            } catch (IllegalArgumentException e) {
                ProfileActivity.LOG.warn("tried to open unknown communications bar tab " + tabParam);
            }
        }

        return tab;
    }

    /**
     * A null tab is ignored. Before the profile exists, the tab is parked instead of opened, since
     * the bar only receives a profile in updateBars.
     */
    private void openCommunicationsTab(Tab tab) {
        if (tab != null) {
            if (profile != null) {
                binding.communicationsBar.openTab(tab);
            } else {
                pendingTab = tab;
            }
        }
    }

    /**
     * Clears the pager key first, so the old pages disappear (count 0) while loading. profile is
     * not cleared, so on a reload updateMenu here still reflects the previously loaded profile.
     */
    final void loadProfile() {
        pagerAdapter.setProfileKey(null);
        updateMenu();

        binding.loadingView.setState(LoadingView.LoadingState.LOADING);
        profileService.loadProfile(profileKey, profileLoadCallback);
    }

    /**
     * Before load, group_profile_actions is shown. After load, both the hide and unhide groups are
     * hidden, then the one matching the hidden state is shown, or neither when acceptance was
     * withdrawn. For example, a hidden profile with acceptance intact shows only unhide.
     */
    private void updateMenu() {
        if (profile == null) {
            binding.toolbar.getMenu().setGroupVisible(R.id.group_profile_actions, true);
        } else {
            binding.toolbar.getMenu().setGroupVisible(R.id.group_profile_actions_hide, false);
            binding.toolbar.getMenu().setGroupVisible(R.id.group_profile_actions_unhide, false);

            if (!ProfileCompletenessChecker.isAcceptanceWithdrawn(profile)) {
                if (ProfileCompletenessChecker.isHidden(profile)) {
                    binding.toolbar.getMenu().setGroupVisible(R.id.group_profile_actions_unhide, true);
                } else {
                    binding.toolbar.getMenu().setGroupVisible(R.id.group_profile_actions_hide, true);
                }
            }
        }
    }

    /**
     * Starts with everything hidden, so each call sets visibility from scratch. Only an ACTIVE,
     * unblocked profile gets a bar: the accept bar when acceptance was withdrawn, otherwise the
     * communications bar. The enough card and its overlay are hidden on every call and never shown
     * here.
     */
    final void updateBars() {
        binding.bidirectionalAcceptBar.setVisibility(View.GONE);
        binding.communicationsBar.setVisibility(View.GONE);
        binding.bidirectionalEnoughCard.setVisibility(View.GONE);
        binding.bidirectionalEnoughCardOverlay.setVisibility(View.GONE);

        if (profile != null) {
            if (profile.getState() == ProfileStateDto.ACTIVE && !ProfileCompletenessChecker.isBlocked(profile)) {
                if (ProfileCompletenessChecker.isAcceptanceWithdrawn(profile)) {
                    binding.bidirectionalAcceptBar.setVisibility(View.VISIBLE);
                } else {
                    binding.communicationsBar.setVisibility(View.VISIBLE);
                    CommunicationsBar communicationsBar = binding.communicationsBar;
                    // The bar receives the profile, this activity and a new ProfileActionHandler
                    // before each tab view is bound with the same profile.
                    ProfileResponseDto barProfile = communicationsBar.profile = profile;
                    communicationsBar.activity = this;
                    communicationsBar.fragment = new ProfileActionHandler(this);
                    for (BarView barView : communicationsBar.tabs.values()) {
                        barView.bind(barProfile, this);
                    }
                }
            }

            // the tooltip is shown at most 4 times and not again within a minute
            boolean showOuterUnlockTooltip = profile != null && !ProfileCompletenessChecker.isBlocked(profile) &&
                !ProfileCompletenessChecker.isAcceptanceWithdrawn(profile) &&
                profileRules.hasFeature(FeatureDto.UnlockEngagement_Tooltip) &&
                !hintStore.hasSeenAtLeast("communicationBarUnlockingOuter", 4) &&
                !profileRules.hasUnlockedItems()
                && !(hintStore.screenTimes.containsKey("communicationBarUnlockingOuter")
                    && System.currentTimeMillis()
                        - hintStore.screenTimes.get("communicationBarUnlockingOuter").longValue() <= 60000L);

            // Unlike the bars, the tooltip does not check the ACTIVE state. The time check
            // subtracts the stored screenTimes value from now: a value recorded 30000 ms ago gives
            // 30000 <= 60000, so the tooltip stays hidden. A click on it opens the stickers tab.
            if (showOuterUnlockTooltip) {
                binding.outerUnlockTooltip.setVisibility(View.VISIBLE);
                binding.outerUnlockTooltip.setOnClickListener(StickersClickListener.create(this));
            } else {
                binding.outerUnlockTooltip.setVisibility(View.GONE);
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void onProfileChanged(ProfileDiff d) {
        // Diffs for other users are ignored. The new profile is stored before updateBars and
        // updateMenu because both read the field.
        if (d.isSameUser(profile)) {
            profile = d.profile;
            updateBars();
            updateMenu();
        }
    }

    @Override
    protected final void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    private void selectTab(int selectedTab) {
        // Out-of-range indices are ignored. With no profile key the count is 0, so every call does
        // nothing.
        if (binding.viewPager.getAdapter().getCount() > selectedTab) {
            binding.viewPager.setCurrentItem(selectedTab);
        }
    }


    @Override
    public final boolean isCommunicationsOpen() {
        return binding.communicationsBar.hasOpenTab();
    }

    /**
     * The open tab closes only when no voicemail to this profile is being recorded. Otherwise it
     * stays open.
     */
    @Override
    public final void submitVoicemail() {
        if (binding.communicationsBar.hasOpenTab()) {
            CommunicationsBar communicationsBar = binding.communicationsBar;
            if (communicationsBar.hasOpenTab()) {
                // The request is built from the bar's profile key and the Voicemail source.
                // blockStatus is then asked whether a recording for exactly that request is
                // running.
                AudioRecorder.RecordingRequest recording = communicationsBar.profileCache.createRecordingSource(
                        communicationsBar.profile.getKey(), AnalyticsTracker.ReviewSource.Voicemail);
                if (!communicationsBar.blockStatus.isRecordingFor(recording)) {
                    communicationsBar.closeTab();
                }
            }
        }
    }


    /**
     * The card and its overlay are always hidden together.
     */
    public final void hideEnoughCard() {
        binding.bidirectionalEnoughCard.setVisibility(View.GONE);
        binding.bidirectionalEnoughCardOverlay.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Back handles one thing per press, in order: an open communications tab, then a visible
        // enough card, and only then leaving through navigateHome.
        if (binding.communicationsBar.hasOpenTab()) {
            binding.communicationsBar.closeTab();
        } else if (binding.bidirectionalEnoughCard.getVisibility() == View.VISIBLE) {
            hideEnoughCard();
        } else {
            navigateHome();
        }
    }

    @Override
    public final void refresh() {
        Toast.makeText(this, R.string.error_profile_loaded, Toast.LENGTH_LONG).show();
        finish();
    }

    private void navigateHome() {
        // As task root, a list screen is opened before finishing. Contact requests is opened for a
        // loaded profile with no accepted time; the whispars list is opened otherwise, including
        // when no profile has loaded.
        if (isTaskRoot()) {
            if (profile != null && profile.getAcceptedAt() == null) {
                navigator.openUri(WhisparUris.UriType.ContactRequests.buildUri());
            } else {
                navigator.openUri(WhisparUris.UriType.Whispars.buildUri());
            }

            finish();
        } else {
            // super skips this class's override. Calling the override with no open tab or card
            // would re-enter navigateHome and recurse.
            super.onBackPressed();
        }
    }

    @com.squareup.otto.Subscribe
    public void onBlockedProfile(LabelHolder p) {
        // A block event whose label equals this screen's key leaves the screen.
        if (profileKey.equals(p.label)) {
            navigateHome();
        }
    }

    @com.squareup.otto.Subscribe
    public void onAcceptedProfile(TextHolder profileKey) {
        this.updateBars();
    }

    /**
     * Pager with the whispars page at 0 and the details page at 1 for currentProfileKey. It is
     * empty while the key is null.
     */
    public static final class ProfilePagerAdapter extends FragmentStatePagerAdapter {
        private String currentProfileKey;

        public ProfilePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        /**
         * Null empties the pager. Together with POSITION_NONE, notifyDataSetChanged makes the
         * adapter drop the existing fragments and build new ones for the new key.
         */
        public final void setProfileKey(String profileKey) {
            currentProfileKey = profileKey;
            notifyDataSetChanged();
        }

        @Override
        public final android.support.v4.app.Fragment getItem(int position) {
            VisibilityAwareFragment fragment;
            switch (position) {
                case 0:
                    fragment = ProfileWhisparsFragment.newInstance(currentProfileKey);
                    break;
                case 1:
                    fragment = ProfileDetailsFragment.newInstance(currentProfileKey);
                    break;
                default:
                    // getCount never exceeds 2, so the pager itself never asks for another
                    // position.
                    throw new AppRuntimeException("requested fragment for unknown position: " + position);
            }
            return fragment;
        }

        @Override
        public final int getItemPosition(Object object) {
            // position none: pages are recreated whenever the data changes
            return POSITION_NONE;
        }

        @Override
        public final int getCount() {
            return currentProfileKey == null ? 0 : 2;
        }
    }
}
