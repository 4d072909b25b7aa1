/*
 * Feeds the sound grid of the communications bar and handles sending and previewing sounds. The
 * constructor injects services, loads the sound catalogue and keeps its list. onCreateViewHolder
 * sizes each cell from itemSize and spacing. onBindViewHolder draws the lock state and attaches
 * send and preview listeners to each row. A tap leads to sendSound, which either blocks the send
 * (dialog, purchase screen or validation result) or queues it and reloads the bar. A long press
 * plays the sound through previewSound.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.google.common.collect.Sets;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.ItemSoundsBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.AssetType;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendAssetTaskData;
import com.lorrafen.whispar.android.ui.dialogs.UnlockDialogFragment;
import com.lorrafen.whispar.android.util.ProfileChecks;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

import java.util.HashSet;
import java.util.List;

public final class SoundsAdapter extends RecyclerView.Adapter {
    /**
     * These fields are filled by the constructor's inject call and are null until it returns.
     */
    com.squareup.picasso.Picasso picasso;
    ImageUrlResolver settings;
    AudioSourceFactory soundCache;
    AudioPlayer player;
    SpacingCalculator spacingCalculator;
    AppContextManager sessionService;
    ProfileCompletenessChecker completenessChecker;
    AssetCatalog soundRepository;

    private CommunicationsBar bar;
    /* package */ ProfileActionHandler fragment;
    /* package */ ProfileResponseDto profile;
    /**
     * This is the same list object soundRepository.sounds held at construction. Later changes to
     * its contents show here, but a new list assigned to soundRepository.sounds would not.
     */
    private List<SoundDto> sounds;

    private int spacing;
    private int itemSize;

    /**
     * inject must run before loadSounds, because loadSounds is called on the injected
     * soundRepository.
     */
    public SoundsAdapter(CommunicationsBar bar, int itemSize, int spacing) {
        ApplicationComponentHolder.component.inject(this);
        this.bar = bar;
        soundRepository.loadSounds();
        this.sounds = soundRepository.sounds;

        this.spacing = spacing;
        this.itemSize = itemSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_sounds, parent, false);
        // The cast holds because inflating against the RecyclerView parent yields its layout
        // params, which extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, spacing);
        // Example: itemSize 100 and spacing 10 give a cell 110 wide and 100 high, with 5 padding
        // on each side, 100 left for content and a 10 bottom margin. Odd spacing loses a unit to
        // integer division: spacing 11 gives 5 on each side and 101 for content.
        layoutParams.width = itemSize + spacing;
        view.setPadding(spacing / 2, 0, spacing / 2, 0);
        layoutParams.height = itemSize;
        view.setLayoutParams(layoutParams);
        return new SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder untypedHolder, final int position) {
        final SoundViewHolder holder = (SoundViewHolder) untypedHolder;
        final SoundDto sound = sounds.get(position);

        picasso
                .load(settings.resolveImageUri(sound.getImageAsset()))
                .into(holder.binding.lockIcon, null);

        // Locked sounds for non-premium users are dimmed unless credits allow unlocking them.
        boolean enabled;
        // There are three outcomes. A sound for a premium user, or an unlocked sound, shows no
        // badge. A locked sound with credits stays enabled and shows the unlock badge. A locked
        // sound without credits is dimmed and shows the premium badge.
        if (!ProfileChecks.isPremium(completenessChecker.getCurrentProfile())
                && soundRepository.isSoundLocked(sound)) {
            if (completenessChecker.hasCredits()) {
                enabled = true;
                holder.binding.premiumBadge.setVisibility(View.INVISIBLE);
                holder.binding.unlockBadge.setVisibility(View.VISIBLE);
            } else {
                enabled = false;
                holder.binding.premiumBadge.setVisibility(View.VISIBLE);
                holder.binding.unlockBadge.setVisibility(View.INVISIBLE);
            }
        } else {
            enabled = true;
            holder.binding.premiumBadge.setVisibility(View.INVISIBLE);
            holder.binding.unlockBadge.setVisibility(View.INVISIBLE);
        }

        // Only the look changes here. Dimmed rows keep their listeners, and sendSound makes the
        // actual decision on tap.
        if (enabled) {
            holder.binding.soundImage.setAlpha(1f);
            holder.binding.lockIcon.setAlpha(1f);
        } else {
            holder.binding.soundImage.setAlpha(.3f);
            holder.binding.lockIcon.setAlpha(.3f);
        }

        // Set on every bind because recycled holders keep their old listeners, which would
        // otherwise point at the previous sound.
        holder.binding.getRoot().setOnClickListener(SendSoundClickListener.create(this, sound));
        holder.binding.getRoot().setOnLongClickListener(PreviewSoundLongClickListener.create(this, sound));
    }

    /**
     * fragment and profile must be set before the first tap, because both are read without null
     * checks.
     */
    void sendSound(SoundDto sound) {
        ProfileActionHandler handler = this.fragment;

        boolean whisparsChanged;
        String imageName = sound.getName();

        // A null reason means the sound may be sent.
        AnalyticsTracker.ActionBlockReason blockReason;
        // The checks run in order and the first match wins: unknown name, premium user, unlocked
        // or already-unlocked sound, credits left, and finally none of these. A name that
        // findSound does not know skips every check and is sent.
        SoundDto soundDto = handler.stickerRepository.findSound(imageName);

        if (soundDto == null) {
            blockReason = null;

        } else if (ProfileChecks.isPremium(handler.profileCompletion.getCurrentProfile())) {
            // For premium users the lock state is not consulted. validateAsset alone decides, and
            // a null result allows sending.
            blockReason = handler.validateAsset(AssetType.SOUND, profile);

        } else if (!handler.stickerRepository.isSoundLocked(soundDto)
                || (handler.stickerRepository.session.context.getUnlockedSounds() != null
                        && handler.stickerRepository.session.context.getUnlockedSounds()
                                .contains(soundDto.getName()))) {
            // A null getUnlockedSounds list counts as no unlocked sounds.
            blockReason = handler.validateAsset(AssetType.SOUND, profile);

        } else if (handler.profileCompletion.hasCredits()) {
            // The user has credits, so the unlock dialog is shown and this tap sends nothing.
            UnlockDialogFragment dialog =
                    UnlockDialogFragment.newInstance(AssetType.SOUND, imageName);
            dialog.show(handler.activity.getSupportFragmentManager(), "unlocked");
            blockReason = AnalyticsTracker.ActionBlockReason.NotUnlocked;

        } else {
            // With no credits and a locked sound, the premium purchase screen opens instead.
            handler.navigator.openUri(WhisparUris.UriType.Settings_MyAccount_BuyPremium.buildUri());
            blockReason = AnalyticsTracker.ActionBlockReason.NotPremium;
        }

        // The error event uses the block reason's enum name as its label, while the success event
        // uses "CommunicationsBar".
        if (blockReason != null) {
            whisparsChanged = false;
            handler.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileActionError_SendSound, blockReason.name(), null);
        } else {
            whisparsChanged = true;
            handler.analytics.trackEvent(
                    AnalyticsTracker.AnalyticsEvent.ProfileAction_SendSound, "CommunicationsBar", null);
            WhisparManager whisparManager = handler.whisparService;
            String key = profile.getKey();
            SendAssetTaskData data = new SendAssetTaskData(key, AssetType.SOUND, imageName);
            // The task carries the fixed tags "sound" and "whispar" plus the recipient's tag from
            // WhisparManager.whisparTag.
            HashSet<String> tags = Sets.newHashSet("sound", "whispar", WhisparManager.whisparTag(key));
            whisparManager.taskQueue.submit(SendAssetTaskData.class, data, tags);
            whisparManager.changeVisibility(key, true);
        }

        // whisparsChanged is true exactly when blockReason was null, so the bar reloads only after
        // a queued send.
        if (whisparsChanged) {
            bar.reload();
        }
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    /**
     * Plays the sound's audio asset with the PreviewWhisparSound screen kind and always returns
     * true, which consumes the long press.
     */
    boolean previewSound(SoundDto sound) {
        AudioPlayer.AudioSource audioSource = soundCache.createAudioSource(
                sound.getAudioAsset(), AnalyticsTracker.ProfileScreenKind.PreviewWhisparSound);
        player.play(audioSource);
        return true;
    }

    public static final class SoundViewHolder extends RecyclerView.ViewHolder {
        private ItemSoundsBinding binding;

        public SoundViewHolder(View view) {
            super(view);
            binding = (ItemSoundsBinding) android.databinding.DataBindingUtil.bind(view);
        }
    }
}
