/*
 * Callback that MyProfileFragment.onCreate registers for "taskManagerStateChanged"; it ignores the
 * event object and refreshes the audio button icon, then the picture upload status bar.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import com.lorrafen.async.EventCallback;

final class AudioUploadFinishedListener implements EventCallback {
    private final MyProfileFragment fragment;

    @Override
    public final void onEvent(final Object object) {
        MyProfileFragment.LOGGER.debug("bindAudioUploadState from onTaskFinishedEvent");
        fragment.refreshAudioProfile();
        fragment.updateUploadPictureState();
    }

    AudioUploadFinishedListener(final MyProfileFragment fragment) {
        this.fragment = fragment;
    }
}
