/*
 * A single label and value cell used by ProfileDetailsItemContainer. The constructor inflates its
 * binding into this FrameLayout, and the two setters write the label text and the value text.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.databinding.ProfileDetailsItemBinding;

public final class ProfileDetailsItemView extends FrameLayout {

  private ProfileDetailsItemBinding binding;

  public ProfileDetailsItemView(Context context) {
    super(context);
    binding = ProfileDetailsItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
  }

  /**
   * The container calls both setters on every addItem, for new and reused cells alike.
   */
  public final void setLabelText(String labelName) {
    binding.profileDetailsLabel.setText(labelName);
  }

  public final void setInfoText(String infoText) {
    binding.profileDetailsInfo.setText(infoText);
  }
}
