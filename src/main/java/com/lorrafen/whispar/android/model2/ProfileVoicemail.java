/*
 * Pairs a profile key with an accepted flag and a voicemail file, all public and mutable, and
 * prints them for logging.
 */
package com.lorrafen.whispar.android.model2;

import java.io.File;

public class ProfileVoicemail {

    public String profileKey;
    public boolean accepted;
    public File voicemail;

    public ProfileVoicemail(String profileKey, boolean accepted, File voicemail) {
        this.profileKey = profileKey;
        this.accepted = accepted;
        this.voicemail = voicemail;
    }

    @Override
    public String toString() {
        // Guava's helper labels each field with the simple class name, for example
        // ProfileVoicemail{profileKey=..., accepted=true, voicemail=...}.
        return com.google.common.base.MoreObjects.toStringHelper(ProfileVoicemail.class)
                .add("profileKey", this.profileKey)
                .add("accepted", this.accepted)
                .add("voicemail", this.voicemail)
                .toString();
    }
}
