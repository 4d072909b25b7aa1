package com.lorrafen.whispar.android.form.validation.view;

import at.lorrafen.t4d.shared.user.dto.gis.PostalCodePlaceDto;

import com.lorrafen.whispar.android.view.PlaceSelectorView;

/**
 * Value source of the place binding: the place selected in a PlaceSelectorView.
 */
public final class PlaceErrorSink implements javax.inject.Provider<PostalCodePlaceDto> {

    private final PlaceSelectorView placeSelector;

    public PlaceErrorSink(PlaceSelectorView placeSelector) {
        this.placeSelector = placeSelector;
    }

    @Override
    public PostalCodePlaceDto get() {
        return placeSelector.getSelectedPlace();
    }
}
