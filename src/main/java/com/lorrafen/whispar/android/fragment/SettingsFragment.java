/*
 * Settings screen that shows the current user's profile thumbnail and wires five rows to listeners
 * that open the related screens. Its services are injected in onStateChanged, which the base class
 * calls from onCreate, so they are set by the time onCreateView reads the profile. getScreenType
 * and getScreenUri are what the base class reports when the screen becomes visible.
 */
package com.lorrafen.whispar.android.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.FragmentSettingsBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker.AnalyticsScreen;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

public class SettingsFragment extends VisibilityAwareFragment {

  /**
   * Injected fields; they stay null until onStateChanged has run.
   */
  AppContextManager userService;
  ImageUrlResolver imageService;
  Picasso picasso;
  ProfileImageLoader genderUtil;

  private FragmentSettingsBinding binding;

  public SettingsFragment() {}

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = FragmentSettingsBinding.inflate(inflater, container);

    // The main image id may be null; the placeholder is picked from the profile's gender either
    // way.
    final String imageId = userService.context.getProfile().getFullGallery().getMainProfileImage();
    final int placeholderId = ProfileImageLoader.getPlaceholderRes(userService.context.getProfile().getGender());

    // With no image id a null url is passed, so Picasso requests nothing and just shows the
    // placeholder.
    final String url = imageId == null ? null : imageService.buildImageUrl(imageId, ImageUrlResolver.ImageSize.THUMBNAIL);
    picasso.load(url).placeholder(placeholderId).into(binding.myAccountImage, null);


    // Adds a 2-unit border in the settings border color around the profile image.
    binding.myAccountImage.setBorderWidth(2);
    binding.myAccountImage.setBorderColor(ContextCompat.getColor(getContext(), R.color.settings_circle_view_border));

    // Each listener keeps a reference to this fragment and starts its screen through it.
    binding.itemSearch.setOnClickListener(OpenSearchSettingsListener.create(this));
    binding.itemAvailability.setOnClickListener(OpenAvailabilitySettingsListener.create(this));
    binding.itemFeedback.setOnClickListener(OpenSendFeedbackListener.create(this));
    binding.itemHelp.setOnClickListener(OpenFaqListener.create(this));
    binding.itemMyAccount.setOnClickListener(OpenMyAccountListener.create(this));

    return binding.getRoot();
  }

  /**
   * Called by the base onCreate; fills this fragment's injected fields from the application
   * component.
   */
  @Override
  protected void onStateChanged(ApplicationComponent component) {
    component.inject(this);
  }

  @Override public AnalyticsScreen getScreenType() {
    return AnalyticsScreen.Settings;
  }

  @Override
  public Uri getScreenUri() {
    return WhisparUris.UriType.Settings.buildUri();
  }

}
