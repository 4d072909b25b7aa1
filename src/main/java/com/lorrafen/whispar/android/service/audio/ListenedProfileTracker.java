/*
 * Reports an audio profile as listened, once per played source. Playing a source of type
 * audioProfile registers this tracker as progress listener, and either enough progress or reaching
 * FINISHED calls markProfileListened. That call reveals the cached profile's clear image and posts
 * the listened request to the server. Other states remove the listener, and events for other
 * source types are ignored.
 */
package com.lorrafen.whispar.android.service.audio;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.whispar.android.model.ProfileDiff;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.ProfileLoadCallback;
import com.lorrafen.whispar.android.service.api.ApiCaller;

public final class ListenedProfileTracker implements PlaybackProgressListener, PlaybackStateListener {

	ProfileService2 service;
	AudioPlayer audioPlayer;

	private AudioPlayer.AudioSource currentAudio;
	private boolean listenedReported;

	@Override
	public final void onStateChanged(PlaybackInfo info) {
		AudioPlayer.AudioSource audio = info.audio;
		PlaybackState state = info.state;
		if ("audioProfile".equals(audio.type)) {
			if (state == PlaybackState.PLAYING) {
				// Replaying the same source keeps the flag, so it reports again only after a
				// different source has played.
				if (!audio.equals(currentAudio)) {
					listenedReported = false;
				}
				currentAudio = info.audio;
				audioPlayer.addProgressListener(this);
			} else {
				if (state == PlaybackState.FINISHED) {
					markProfileListened();
				}
				audioPlayer.removeProgressListener(this);
			}
		}
	}

	@Override
	public final void onProgress(PlaybackInfo playback, long positionMillis, long playbackSpeed) {
		// Fires past 3000 ms, or within 3000 ms of the playbackSpeed value: with 10000, position
		// 7001 qualifies; with 2500, even position 0 does, since 0 > -500.
		if (positionMillis > 3000 || (playbackSpeed > 0 && positionMillis > playbackSpeed - 3000)) {
			markProfileListened();
		}
	}

	private void markProfileListened() {
		if (!listenedReported) {
			listenedReported = true;
			String profileKey = (String) currentAudio.data.get("profileKey");

			final ProfileService2 profileService = service;
			final ProfileResponseDto profile = profileService.profileCache.getProfile(profileKey);
			// The image reveal needs the profile in the cache, but the listened request below is
			// sent either way.
			if (profile != null && !profile.isClearImageAllowed()) {
				profileService.requestFactory.trackEvent(AnalyticsTracker.AnalyticsEvent.AudioProfile_Listen_RevealProfileImage, null, null);
				profile.setClearImageAllowed(true);
				profileService.userContext.post(new ProfileDiff(profile, ProfileDiff.ProfileField.CLEAR_IMAGE_ALLOWED));
			}

			com.google.common.util.concurrent.Futures.addCallback(profileService.apiCaller.sendRequest(ApiCaller.HttpMethod.POST, "/api/profile/" + profileKey + "/listenedToProfile", null),
					new ProfileLoadCallback(profileService));
		}
	}
}
