/*
 * Implemented by both profile activities: reports open communications and handles voicemail
 * submission.
 */
package com.lorrafen.whispar.android.ui.profile;

public interface ProfileContainer {
    boolean isCommunicationsOpen();

    void submitVoicemail();
}
