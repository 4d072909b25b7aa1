/*
 * Shows one profile, identified by the key that newInstance passes in. onCreate reads that key,
 * registers a result handler and asks ProfileService2 to load the profile. On success the handler
 * fills the inflated binding: an active profile gets full details plus click and touch handlers,
 * and any other profile gets a banned or deleted notice. On failure the handler asks the activity
 * to refresh. Dependencies arrive through onStateChanged, where the component injects the
 * package-visible fields.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileStateDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.ProfileDetailsBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.ui.profile.ProfileRefreshable;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileDetailsFragment extends VisibilityAwareFragment {

  private final static Logger logger5 = LoggerFactory.getLogger(ProfileDetailsFragment.class);

  ProfileService2 profileLoader;

  AudioSourceFactory audioService;
  WhisparUris profileUris;
  ProfileDateFormatter profileFormatter;

  /**
   * The last successfully loaded profile, null until the first success; it is package-visible so
   * ProfileDetailsClickListener can hand it to the gallery.
   */
  ProfileResponseDto profile;
  private String profileKey;
  private ProfileDetailsBinding binding;
  /**
   * Handler registered under the "loadProfile" key and then passed to profileLoader.loadProfile,
   * so load results reach it.
   */
  private ResultCallback<ProfileService2.ProfileCallResult> loadRequest;

  /**
   * The key travels in the arguments Bundle under "profileKey", which onCreate reads back; the
   * framework keeps arguments when it re-creates the fragment.
   */
  public static ProfileDetailsFragment newInstance(String profileKey) {
    final Bundle args = new Bundle();
    final ProfileDetailsFragment that;

    args.putString("profileKey", profileKey);

    that = new ProfileDetailsFragment();
    that.setArguments(args);

    return that;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    profileKey = getArguments().getString("profileKey");

    // On success the data is cast to ProfileResponseDto. On failure the activity, which must
    // implement ProfileRefreshable, is asked to refresh.
    loadRequest = stickyEventBus.register("loadProfile", true, (result) -> {
      if (result.isSuccess()) {
        profile = (ProfileResponseDto) result.successData;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);

        binding.profileHeader.bindProfile(profile, false);
        binding.fabAudioPlayer.setAudio(audioService.createAudioProfileSource(profile));

        // Only ACTIVE profiles get the details grid, the about text and the header click and root
        // touch handlers; any other state hides those views and shows a notice instead.
        if (profile.getState() == ProfileStateDto.ACTIVE) {
          binding.profileInformation.setProfile(profile);
          binding.profileAbout.setText(String.format(profileFormatter.context.getString(R.string.about), profileFormatter.formatFirstName(profile)));
          binding.profileHeader.setOnClickListener(ProfileDetailsClickListener.create(this));
          binding.root.setOnTouchListener(ProfileDetailsTouchListener.create(this));
        } else {
          binding.profileInformation.setVisibility(View.GONE);
          binding.profileAbout.setVisibility(View.GONE);
          // BANNED selects the banned text, and every other non-active state selects the deleted
          // text.
          binding.profileNotActive.setText(profile.getState() == ProfileStateDto.BANNED ? getText(R.string.profile_view_banned_profile) : getText(R.string.profile_view_deleted_profile));
          binding.profileNotActive.setVisibility(View.VISIBLE);
        }
      } else {
        ((ProfileRefreshable) getActivity()).refresh();
      }
    });

    // Starts the load for the key read above; results go to the handler registered just before.
    profileLoader.loadProfile(profileKey, loadRequest);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ProfileDetailsBinding.inflate(inflater, container);
    return binding.root;
  }

  @Override
  final protected Uri getScreenUri() {
    return WhisparUris.profileDetailsUri(profileKey);
  }

  @Override
  final protected void onStateChanged(ApplicationComponent daggerComponent) {
    daggerComponent.inject(this);
  }

  @Override
  final protected AnalyticsTracker.AnalyticsScreen getScreenType() {
    return AnalyticsTracker.AnalyticsScreen.Profile;
  }
}
