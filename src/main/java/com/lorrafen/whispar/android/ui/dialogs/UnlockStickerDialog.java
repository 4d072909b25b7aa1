/*
 * Unlock dialog for a sticker asset. bindContent inflates the sticker layout, wires the close and
 * unlock buttons, and sets the title and the body text with the credit count. It loads the sticker
 * image with a glow when the sticker is found by name. Unlike the sound dialog it holds no
 * preview, so it keeps the inherited dismiss.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.UnlockStickerDialogBinding;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.util.HtmlTextHelper;

public final class UnlockStickerDialog extends UnlockDialog {

    public UnlockStickerDialog(final Context context, final int theme, final Bundle arguments) {
        super(context, theme, arguments);
    }

    @Override
    public final void bindContent() {
        setContentView(R.layout.unlock_sticker_dialog);

        final UnlockStickerDialogBinding binding =
                UnlockStickerDialogBinding.bind(findViewById(R.id.dialog_root));

        binding.buttonClose.setOnClickListener(UnlockStickerCancelClickListener.create(this));
        binding.unlockButton.rootLayout.setOnClickListener(UnlockStickerConfirmClickListener.create(this));
        binding.unlockButton.unlockButtonText.setText(R.string.dialog_unlock_stickers_button);

        // A sticker that is not found only skips the image load; the buttons and texts are still
        // set.
        StickerDto sticker = assetStore.findSticker(assetName);
        binding.titleText.setText(R.string.dialog_unlock_stickers_title);

        // As in the sound dialog, credits selects the plural form and fills the number, so 1 and 5
        // give different wordings in English.
        int credits = session.getCurrentProfile().getCredits();
        HtmlTextHelper.setHtmlText(binding.bodyText, true,
                getContext().getResources().getQuantityString(R.plurals.dialog_unlock_stickers_description, credits, credits));

        if(sticker != null) {
            // GlowTransformation adds 200 pixels to each dimension, so the image view receives a
            // bitmap larger than the sticker asset itself.
            picasso.load(assetService.resolveImageUri(sticker.getImageAsset()))
                    .transform(new GlowTransformation())
                    .into(binding.image, null);
        }
    }

    final void unlock() {
        analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.Unlock_Unlock_Sticker, null, null);
        assetStore.unlockAsset(assetType, assetName);
        // The sound plays on its own MediaPlayer, so it keeps playing after the dismiss that
        // follows.
        playUnlockSound();

        dismiss();
    }

    @Override
    public final void onShown() {
        analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.Unlock_Show_Sticker, null, null);
    }
}
