/*
 * Shows a profile's place as text and centres a map on its coordinates. The constructor injects
 * the date formatter and inflates the layout. setProfile stores the profile, writes the formatted
 * place, and moves the camera only when both the profile and a map are present.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.ProfileDetailsMapBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

public final class ProfileDetailsMapView extends FrameLayout {

  ProfileDateFormatter formatter;

  private ProfileDetailsMapBinding binding;
  private GoogleMap map;
  /**
   * The last profile passed to setProfile.
   */
  private PublicProfileData profile;

  protected ProfileDetailsMapView() {
    super(null);
  }

  public ProfileDetailsMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ApplicationComponentHolder.component.inject(this);
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.profile_details_map, this, true);
  }

  public final void setProfile(final PublicProfileData profile) {
    this.profile = profile;

    binding.mapViewInformationText.setText(formatter.formatPlace(profile));

    // The camera moves only when both the profile and the map are non-null; without a map, the
    // place text is still set above.
    if( this.profile != null && this.map != null ) {
      map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(this.profile.getPlace().getLatitude(), this.profile.getPlace().getLongitude())));
    }
  }
}
