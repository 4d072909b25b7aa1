/*
 * Unlock dialog for a sound asset. bindContent looks up the sound by name, creates a preview audio
 * source for it, wires the close, unlock and preview listeners, and fills the texts with the
 * profile's credit count. onStart starts the preview, and dismiss stops it before closing. unlock
 * tracks the event, unlocks the asset, plays the unlock sound and closes the dialog.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.UnlockSoundDialogBinding;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.util.HtmlTextHelper;

public final class UnlockSoundDialog extends UnlockDialog {

    private SoundDto sound;
    /**
     * Package-private so UnlockSoundPreviewClickListener can replay it. It is null when no sound
     * matches assetName.
     */
    AudioPlayer.AudioSource previewListener;

    public UnlockSoundDialog(final Context context, final int theme, final Bundle arguments) {
        super(context, theme, arguments);
    }

    @Override
    public final void bindContent() {
        setContentView(R.layout.unlock_sound_dialog);

        final UnlockSoundDialogBinding binding =
                UnlockSoundDialogBinding.bind(findViewById(R.id.dialog_root));

        sound = assetStore.findSound(assetName);
        previewListener = sound == null ? null : previewCreator.createAudioSource(sound.getAudioAsset(),
                AnalyticsTracker.ProfileScreenKind.PreviewWhisparSound);

        binding.buttonClose.setOnClickListener(UnlockSoundCancelClickListener.create(this));
        binding.unlockButton.rootLayout.setOnClickListener(UnlockSoundConfirmClickListener.create(this));
        binding.soundCircle.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.dialog_unlock_sounds_title);

        // credits both selects the plural form and fills the format argument. In English, 1 picks
        // the singular text showing "1", and 5 picks the plural text showing "5".
        int credits = session.getCurrentProfile().getCredits();
        HtmlTextHelper.setHtmlText(binding.bodyText, true,
                getContext().getResources().getQuantityString(R.plurals.dialog_unlock_sounds_description, credits, credits));
        binding.unlockButton.unlockButtonText.setText(R.string.dialog_unlock_sounds_button);

        // The image and the preview tap are set only for a found sound, because both need its
        // assets.
        if(sound != null) {
            picasso.load(assetService.resolveImageUri(sound.getImageAsset()))
                    .into(binding.image, null);
            binding.soundCircle.setOnClickListener(UnlockSoundPreviewClickListener.create(this));
        }
    }

    final void unlock() {
        analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.Unlock_Unlock_Sound, null, null);
        assetStore.unlockAsset(assetType, assetName);

        // The unlock sound uses its own MediaPlayer, so the dismiss that follows, which stops the
        // preview, does not cut it off.
        playUnlockSound();

        dismiss();
    }

    @Override
    public final void dismiss() {
        // Clean up the player when the dialog is dismissed.
        if(previewListener != null) {
            previewPlayer.stopIfCurrent(previewListener);
        }
        super.dismiss();
    }

    @Override
    protected final void onStart() {
        super.onStart();
        if(previewListener != null) {
            // onStart runs whenever the dialog becomes visible, so the preview starts by itself on
            // show when a sound was found.
            previewPlayer.play(previewListener);
        }
    }

    @Override
    public final void onShown() {
        analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.Unlock_Show_Sound, null, null);
    }
}
