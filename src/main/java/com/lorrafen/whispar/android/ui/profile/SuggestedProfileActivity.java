/*
 * Shows a suggested profile without communications. The key comes from the "profileKey" intent
 * extra, a single details fragment shows the data, and the toolbar action group appears only after
 * the profile loads. refresh requests the profile through the callback registered in onCreate,
 * which fills the label and menu on success or shows an API error. With no communications bar, the
 * ProfileContainer methods report nothing open and do nothing.
 */
package com.lorrafen.whispar.android.ui.profile;

import android.os.Bundle;

import javax.inject.Inject;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileFlagDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.async.EventBus;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.databinding.SuggestedProfileActivityBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.model.LabelHolder;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.ArrayUtils;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.SpacingCalculator;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import com.lorrafen.whispar.android.view.LoadingView;

public class SuggestedProfileActivity extends BaseActivity implements ProfileContainer, ProfileRefreshable {

    private SuggestedProfileActivityBinding binding;
    /**
     * Null until the first successful load; it is package-private, so other classes in this
     * package can read it.
     */
    ProfileResponseDto profile;
    private String profileKey;
    private ResultCallback<ProfileService2.ProfileCallResult> profileLoadCallback;

    @Inject DeepLinkRouter navigator;
    @Inject SuggestionsManager profileSettings;
    @Inject ProfileService2 profileService;

    @Inject ProfileDateFormatter profileNameFormatter;

    @Inject com.squareup.otto.Bus eventBus;
    @Inject SpacingCalculator profileUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SuggestedProfileActivityBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.suggested_profile_activity);

        // The extras must hold a "profileKey" string. The details fragment and every load use this
        // key.
        profileKey = getIntent().getExtras().getString("profileKey");

        binding.toolbar.inflateMenu(R.menu.suggested_profile_toolbar);
        binding.toolbar.setOnMenuItemClickListener(new SuggestedProfileMenuListener(this));
        binding.toolbar.setNavigationOnClickListener(SuggestedProfileClickListener.create(this));


        final SuggestedProfileActivity activity = this;
        // Registered once; every refresh passes this same callback object.
        profileLoadCallback = EventBus.of(this).register("profileLoad", true, (result) -> {
            if (result.isSuccess()) {
                activity.profile = (ProfileResponseDto) result.successData;
                activity.binding.loadingView.setState(LoadingView.LoadingState.SUCCESS);
                // The actions become visible only once a profile exists; refresh hides the group
                // again at the start of each load.
                activity.binding.toolbar.getMenu().setGroupVisible(R.id.group_suggested_profile_actions, true);

                activity.binding.profileLabel.setProfile(activity.profile);

                // UNBLOCKABLE profiles lose the end conversation item even though the rest of the
                // group is shown.
                boolean unblockable = ArrayUtils.contains(activity.profile.getFlags(), ProfileFlagDto.UNBLOCKABLE);
                activity.binding.toolbar.getMenu().findItem(R.id.menu_toolbar_end_conv).setVisible(!unblockable);
            } else if (result.isFailure()) {
                activity.binding.loadingView
                        .setErrorMessage(ApiErrorHandler.getApiErrorMessage(activity, (ApiResponse) result));
                activity.binding.loadingView.setState(LoadingView.LoadingState.ERROR);
            }
        });
        binding.loadingView.setOnRetry(SuggestedProfileRefreshRunnable.create(this));

        // Only on first creation. After a recreation the fragment manager restores the details
        // fragment itself, so the transaction is not repeated.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.profile_details_fragment, ProfileDetailsFragment.newInstance(profileKey))
                    .commit();
        }

        // Here this method starts the load: it hides group_suggested_profile_actions, shows the loading
        // state and requests the profile.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receives otto events only between onResume and onPause.
        eventBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }


    @com.squareup.otto.Subscribe
    public void onBlockedProfile(LabelHolder labelHolder) {
        // Leaves when this profile is blocked. Unlike the main profile screen, it just finishes
        // without opening another screen.
        if (labelHolder.label.equals(profileKey)) {
            finish();
        }
    }

    @Override
    public final void refresh() {
        binding.toolbar.getMenu().setGroupVisible(R.id.group_suggested_profile_actions, false);

        binding.loadingView.setState(LoadingView.LoadingState.LOADING);
        profileService.loadProfile(profileKey, profileLoadCallback);
    }

    @Override
    protected final void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public final boolean isCommunicationsOpen() {
        // There is no communications bar on this screen, so this is always false.
        return false;
    }

    /**
     * No voicemail can be recorded here, so there is nothing to submit.
     */
    @Override
    public final void submitVoicemail() {
    }

    @Override
    public void onBackPressed() {
        navigator.openUri(WhisparUris.UriType.Suggestions.buildUri());
    }
}
