/*
 * Lays out labelled profile facts in a two-column grid. setProfile adds six items in a fixed
 * order. addItem keys each view by its resolved label string: it creates and places a
 * ProfileDetailsItemView the first time a label appears and only updates the texts on later calls.
 * The row and column placement state carries across calls, so a grid row holds either one
 * two-column item or two single-column items.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;

import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileEnumFormatter;

import java.util.HashMap;

public class ProfileDetailsItemContainer extends GridLayout {

  ProfileEnumFormatter enumFormatter;

  ProfileDateFormatter profileFormatter;

  /**
   * Next free grid cell. These values are never reset, and only first-time items advance them.
   */
  private int row = 0;
  private int column = 0;
  /**
   * Maps label text to its view, so calling setProfile again reuses the existing views instead of
   * adding more.
   */
  private HashMap<String, ProfileDetailsItemView> itemsByLabel;

  public ProfileDetailsItemContainer(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The formatters are injected from the global component here, before setProfile can use them.
    ApplicationComponentHolder.component.inject(this);
    itemsByLabel = new HashMap<>();
  }

  private void addItem(int labelId, String value, boolean twoColumns) {
    String label;
    ProfileDetailsItemView existingView;

    // The lookup key is the resolved string, not the resource id, so two ids with equal text share
    // one view.
    label = getResources().getString(labelId);
    existingView = itemsByLabel.get(label);

    if (existingView == null) {
      ProfileDetailsItemView view;
      GridLayout.LayoutParams params;

      view = new ProfileDetailsItemView(getContext());
      itemsByLabel.put(label, view);

      {
        final int columnSpan;
        if (twoColumns) {
          columnSpan = 2;
        } else {
          columnSpan = 1;
        }

        // Wrap to the next row when the item does not fit into the two columns.
        if (column + columnSpan > 2) {
          row++;
          column = 0;
        }

        // Worked example for setProfile: location (span 2) goes to row 0, column 0, and column
        // becomes 2. Occupation wraps to row 1, column 0. Body type wraps to row 2, column 0, and
        // sports fits at row 2, column 1. Smoker wraps to row 3, column 0, and drinks takes row 3,
        // column 1.
        params = new GridLayout.LayoutParams(
            GridLayout.spec(row, 1, GridLayout.CENTER, 1.0f),
            GridLayout.spec(column, columnSpan, GridLayout.CENTER, 1.0f)
        );

        // Only the first row gets a top margin while every item gets a bottom margin, so rows do
        // not get doubled borders. A single-column item in column 0 also gets a right margin that
        // separates it from its neighbour.
        if (row == 0) {
          params.topMargin = getResources().getDimensionPixelSize(R.dimen.profile_details_border_size);
        }
        if (column == 0 && !twoColumns) {
          params.rightMargin = getResources().getDimensionPixelSize(R.dimen.profile_details_border_size);
        }
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.profile_details_border_size);

        addView(view, params);

        column += columnSpan;
      }
    }

    // Runs for both new and reused views, so repeated setProfile calls refresh the texts.
    itemsByLabel.get(label).setLabelText(label);
    itemsByLabel.get(label).setInfoText(value);
  }

  public void setProfile(PublicProfileData profile) {
    addItem(R.string.profile_details_location, profileFormatter.formatPlace(profile), /*twoColumns*/true);
    // A null occupation shows the unknown text instead.
    if (null != profile.getOccupation()) {
      addItem(R.string.profile_details_occupation, profile.getOccupation(), /*twoColumns*/true);
    } else {
      addItem(R.string.profile_details_occupation, getContext().getString(R.string.enum_unknown), /*twoColumns*/true);
    }
    addItem(R.string.profile_details_body_type, enumFormatter.formatBodyType(profile.getBodyType()), /*twoColumns*/false);
    addItem(R.string.profile_details_sports, enumFormatter.formatSportiness(profile.getSportiness()), /*twoColumns*/false);
    addItem(R.string.profile_details_smoker, enumFormatter.formatSmokerType(profile.getSmoking()), /*twoColumns*/false);
    addItem(R.string.profile_details_drinks, enumFormatter.formatAlcoholConsumption(profile.getAlcoholConsumption()), /*twoColumns*/false);
  }
}
