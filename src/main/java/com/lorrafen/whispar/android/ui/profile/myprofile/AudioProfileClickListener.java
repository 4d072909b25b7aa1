/*
 * Click handler that wraps the fragment's NetworkMonitor in a ConnectedRunnable and passes it to
 * MessageUtils.execute. updateUploadPictureState attaches it to the upload status bar only while a
 * picture upload is pending and the device is offline.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import android.view.View;

import com.lorrafen.whispar.android.service.network.ConnectedRunnable;
import com.lorrafen.whispar.android.util.MessageUtils;

final class AudioProfileClickListener implements View.OnClickListener {
    private final MyProfileFragment fragment;

    @Override
    public final void onClick(final View view) {
        MessageUtils.execute(ConnectedRunnable.create(fragment.connectivity));
    }

    private AudioProfileClickListener(final MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final MyProfileFragment fragment) {
        return new AudioProfileClickListener(fragment);
    }
}
