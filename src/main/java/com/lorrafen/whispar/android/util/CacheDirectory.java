package com.lorrafen.whispar.android.util;

/**
 * This enum describes the usage of cache files by specifying file name prefixes within the overall
 * cache folder, grouping the cache files by usage.
 */
public enum CacheDirectory {

    /**
     * Temporary audio files of the audio player service.
     */
    AUDIO_PLAYER_SERVICE("tempaudio"),

    /**
     * Recorded Audio Files
     */
    AUDIO_RECORDING_FILES("voicemail"),

    @Deprecated
    NEW_PROFILE_IMAGE_GALLERY("img"),
    @Deprecated
    NEW_PROFILE_IMAGE_CAMERA("profile-picture"),

    TEMPORARY_PROFILE_IMAGE_CAMERA("profile-image-camera"),
    NEW_PROFILE_IMAGE_UPLOAD("profile-picture-upload");

    /**
     * Prefixes share one directory, so they must stay distinct. Note that "profile-picture-" is
     * also the start of every "profile-picture-upload-" file name.
     */
    public final String prefix;


    private CacheDirectory(String directoryPrefix) {
        this.prefix = directoryPrefix;
    }
}
