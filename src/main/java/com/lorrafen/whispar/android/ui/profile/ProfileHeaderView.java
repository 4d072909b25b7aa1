/*
 * Header view for a public profile. It inflates its binding into itself, then injects the audio
 * factory and formatters outside the layout preview. bindProfile sets three parts from one
 * profile: an audio player when the factory yields a source, an optional name label, and the main
 * image.
 */
package com.lorrafen.whispar.android.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import javax.inject.Inject;

import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.lorrafen.whispar.android.databinding.ProfileHeaderBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.SpacingCalculator;

public class ProfileHeaderView extends LinearLayout {
    @Inject AudioSourceFactory audioResolver;
    @Inject ProfileDateFormatter profileNameFormatter;
    @Inject SpacingCalculator profileUtils;

    private ProfileHeaderBinding binding;

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this);

        // In the layout preview, injection is skipped, so the injected fields stay null there.
        if (isInEditMode()) {
            return;
        }

        ApplicationComponentHolder.component.inject(this);
    }

    public final void bindProfile(PublicProfileData profile, boolean showLabel) {
        // A null source from the factory hides the player. Otherwise the factory is called a
        // second time, and that result is set on the now visible player.
        if (audioResolver.createAudioProfileSource(profile) != null) {
            binding.audioProgress.setVisibility(View.VISIBLE);
            binding.audioProgress.setAudio(audioResolver.createAudioProfileSource(profile));
        } else {
            binding.audioProgress.setVisibility(View.GONE);
        }

        // When showLabel is false, the label is hidden and its profile is not set.
        if (showLabel) {
            binding.profileLabel.setVisibility(View.VISIBLE);
            binding.profileLabel.setProfile(profile);
        } else {
            binding.profileLabel.setVisibility(View.GONE);
        }

        binding.mainProfileImage.setProfile(profile);
    }
}
