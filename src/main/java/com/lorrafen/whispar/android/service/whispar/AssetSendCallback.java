/*
 * Handles a failed asset send by reading the denial reason from the response's validation data. A
 * block reason makes the manager record the block on the cached profile. A reason naming a missing
 * profile part asks the profile setup navigator to reload its context.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.profile.AssetWhisparDeniedReasonDto;

import com.lorrafen.async.EventCallback;

final class AssetSendCallback implements EventCallback
{
	private final WhisparManager manager;

	@Override
	public final void onEvent(Object response)
	{
		WhisparManager.AssetWhisparResponse assetResponse = (WhisparManager
				.AssetWhisparResponse) response;
		AssetWhisparDeniedReasonDto errorType =
				assetResponse.validationData.getAssetWhisparDeniedReason();
		// A null reason means there is nothing to act on, and reasons not listed in the switch are
		// ignored.
		if (errorType == null) {
			return;
		}
		
		switch (errorType) {
		case BLOCKED_MYSELF:
		case BLOCKED_BY_PROFILE:
			// The flag is true only for BLOCKED_MYSELF, so setBlocked stamps blockedAt.
			// BLOCKED_BY_PROFILE stamps wasBlockedAt instead.
			manager.setBlocked(profileKey, errorType ==
					AssetWhisparDeniedReasonDto.BLOCKED_MYSELF);
			break;
		case AUDIO_PROFILE_MISSING:
		case FIRST_NAME_MISSING:
		case PROFILE_IMAGE_MISSING:
			manager.profileSetupNavigator.loadContext();
			break;
		}
		
	}
	
	private final String profileKey;
	AssetSendCallback(WhisparManager manager, String profileKey) {
		this.manager = manager;
		this.profileKey = profileKey;
	}
}
