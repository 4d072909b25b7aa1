package com.lorrafen.whispar.android.service.audio;

import android.content.Context;
import android.content.res.AssetManager;

import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.api.StringPair;
import com.lorrafen.whispar.android.util.CacheDirectory;
import com.lorrafen.whispar.android.util.TempFileManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds playback sources and recording requests. Remote URLs are made by appending "api/..."
 * directly to apiConfig.key, so that key must end with a slash.
 */
public class AudioSourceFactory {

	private static final Logger LOGGER = LoggerFactory.getLogger(AudioSourceFactory.class);

	private final Context context;
	/**
	 * The constructor does not set this field. AudioSourceFactory_MembersInjector assigns it, so
	 * createRecordingSource depends on that injection having run.
	 */
	TempFileManager fileManager;
	StringPair apiConfig;
	/**
	 * listAssets fills this once. If the asset folder is empty or can't be read, it stays empty
	 * and the listing is tried again on every lookup.
	 */
	private Set<String> assetCache = new HashSet<>();

	public AudioSourceFactory(Context context, StringPair apiConfig) {
		this.context = context;
		this.apiConfig = apiConfig;
	}

	/**
	 * Returns null when the profile has no audio profile. ListenedProfileTracker reads back the
	 * "audioProfile" type and the "profileKey" entry.
	 */
	public final AudioPlayer.AudioSource createAudioProfileSource(PublicProfileData profile) {
		AudioPlayer.AudioSource source = null;
		if (profile.getAudioProfile() != null) {
			Map<String, Object> meta = new HashMap<>();
			meta.put("profileKey", profile.getKey());
			source = new AudioPlayer.AudioSource(createAudioUrl(profile.getAudioProfile()),
					AnalyticsTracker.ProfileScreenKind.AudioProfile.name(), "audioProfile", meta);
		}
		return source;
	}

	/**
	 * Returns null instead of throwing when the URL can't be formed. For example, profileId "42"
	 * gives apiConfig.key + "api/example-audio-profiles/42.ogg".
	 */
	public final AudioPlayer.AudioSource createDemoSource(String profileId) {
		AudioPlayer.AudioSource audio;
		try {
			audio = new AudioPlayer.AudioSource(new URL(apiConfig.key + "api/example-audio-profiles/" + profileId + ".ogg"),
					AnalyticsTracker.ProfileScreenKind.AudioProfileDemo.name(), null, null);
		} catch (MalformedURLException e) {
			LOGGER.warn("Error while generating URL for example audio profile. {}", profileId, e);
			audio = null;
		}
		return audio;
	}

	/**
	 * Returns null on a malformed URL, so createAudioProfileSource may pass a null URL on.
	 */
	public final URL createAudioUrl(String audioUrl) {
		try {
			return new URL(apiConfig.key + "api/audio/ogg/" + audioUrl);
		} catch (MalformedURLException e) {
			LOGGER.warn("Error while generating URL for audio url. {}", audioUrl, e);
		}
		return null;
	}

	/**
	 * List all files in the audio/sounds path inside the asset manager.
	 *
	 * @return a set of strings containing all file names inside audio/sounds.
	 */
	private Set<String> listAssets() {
		if (assetCache.isEmpty()) {
			AssetManager assets = context.getResources().getAssets();
			try {
				for (String asset : assets.list("audio/sounds")) {
					assetCache.add("audio/sounds/" + asset);
				}
			} catch (IOException e) {
				LOGGER.warn("Error while get reading audio assets folder", e);
			}
		}

		return assetCache;
	}

	/**
	 * Creates a url for the given file name. First the app tries to lookup the given asset at the android application.
	 * If this asset cannot be found the app loads it from the api server, where it might be available.
	 *
	 * @param fileName the name of the asset file.
	 * @return the url where the asset is located.
	 */
	private URL createAssetUrl(String fileName) {
		// The cache holds entries like "audio/sounds/x.ogg", so only a fileName such as
		// "sounds/x.ogg" can match a bundled asset. Any other name is loaded from the server.
		String assetPath = "audio/" + fileName;
		try {
			if (listAssets().contains(assetPath)) {
				return new URL("file:///android_asset/" + assetPath);
			} else {
				return new URL(apiConfig.key + "api/app/audio/" + fileName);
			}
		} catch (MalformedURLException e) {
			// Unlike the other URL builders, a malformed URL here is thrown rather than turned
			// into null.
			throw new AppRuntimeException("malformed url for asset link " + fileName, e);
		}
	}

	public final AudioPlayer.AudioSource createAudioSource(String fileName, AnalyticsTracker.ProfileScreenKind screen) {
		URL filePath = this.createAssetUrl(fileName);
		return new AudioPlayer.AudioSource(filePath, screen);
	}

	public final AudioRecorder.RecordingRequest createRecordingSource(String recordingKey,
			AnalyticsTracker.ReviewSource reviewSource) {
		File audioFile = fileManager
				.createNamedFile(CacheDirectory.AUDIO_RECORDING_FILES, "vm" + recordingKey + ".m4a");
		return new AudioRecorder.RecordingRequest(audioFile, reviewSource);
	}
}
