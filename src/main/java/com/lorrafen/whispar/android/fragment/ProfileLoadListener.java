/*
 * Receives a profile-load event, casts it to ProfileService2.ProfileCallResult and passes the full
 * gallery from its successData to the fragment's showGallery.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.async.EventCallback;
import com.lorrafen.whispar.android.service.ProfileService2;

final class ProfileLoadListener implements EventCallback {
	private final ProfileGalleryFragment fragment;

	@Override
	public final void onEvent(Object result) {
		fragment.showGallery(((ProfileService2.ProfileCallResult) result).successData.getFullGallery());
	}

	ProfileLoadListener(ProfileGalleryFragment fragment) {
		this.fragment = fragment;
	}
}
