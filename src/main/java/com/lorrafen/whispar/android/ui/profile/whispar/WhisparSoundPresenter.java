/*
 * Shows a sound entry as a clickable face that plays audio on every click. The first time an
 * unheard incoming sound is played, the face flips over to reveal the sound's icon and a
 * listened-to task is queued. bind cancels any running flip, resets rotations, picks the real icon
 * or a placeholder, and installs a click listener for the new whispar. playSound is reached
 * through that listener and shares the two animators with bind. A non-null headAnimator marks that
 * the flip already ran since the last bind.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.google.common.collect.Sets;
import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.DetailsEntrySoundBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.taskdata.ListenedToTaskData;

import java.util.Date;
import java.util.HashSet;

public final class WhisparSoundPresenter extends WhisparItemPresenter {
    Picasso picasso;
    ImageUrlResolver uriResolver;
    WhisparManager taskService;
    AudioSourceFactory urlProvider;
    AudioPlayer audioSource;
    Context context;

    DetailsEntrySoundBinding binding;
    /**
     * Set together with headAnimator, so the two are null or non-null together.
     */
    ObjectAnimator tailAnimator;
    private ObjectAnimator headAnimator;

    public WhisparSoundPresenter() {
        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    public void createView(ViewGroup parent, LayoutInflater inflater) {
        this.binding = DetailsEntrySoundBinding.inflate(inflater, parent);

        binding.setStartAligned(incoming);
    }

    @Override
    public void bind(WhisparDto whispar) {
        if (this.headAnimator != null) {
            // Listeners are removed before the cancel because an Android cancel also fires
            // onAnimationEnd. That callback would otherwise start the tail and load the previous
            // whispar's icon.
            this.headAnimator.removeAllListeners();
            this.headAnimator.cancel();
            this.tailAnimator.cancel();
        }

        this.headAnimator = this.tailAnimator = null;
        // The flip leaves soundImage at 180 degrees, so both views are reset before the new
        // whispar is shown.
        this.binding.container.setRotationY(0);
        this.binding.soundImage.setRotationY(0);

        // Outgoing sounds and sounds already listened to show the real icon. An unheard incoming
        // sound shows the placeholder until it is played.
        if (!incoming || whispar.getSound().getRecipientListenedTo() != null) {
            this.picasso
                    .load(uriResolver.resolveImageUri(whispar.getSound().getIcon()))
                    .into(binding.soundImage, null);
        } else {
            this.picasso
                    .load(R.drawable.sound_icon)
                    .into(binding.soundImage, null);
        }

        this.binding.container.setOnClickListener(SoundClickListener.create(this, whispar));
    }

    void playSound(WhisparDto whispar) {
        AudioPlayer.AudioSource audioSource = this.urlProvider.createAudioSource(whispar.getSound().getAudio(), AnalyticsTracker.ProfileScreenKind.WhisparSound);
        // Playback happens on every click. The flip and the task below run only on the first
        // click on an unheard incoming sound since the last bind.
        this.audioSource.play(audioSource);

        // headAnimator == null is what blocks repeated flips and tasks, because nothing here sets
        // the whispar's listened-to value after the first play.
        if (whispar.getSound().getRecipientListenedTo() == null && incoming && headAnimator == null) {
            headAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping_face_head);
            tailAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping_face_tail);
            headAnimator.setTarget(binding.container);
            tailAnimator.setTarget(binding.container);

            // These calls replace any duration from the animator resources, so the two halves take
            // 2 s in total.
            headAnimator.setDuration(1000);
            tailAnimator.setDuration(1000);

            final Uri uri = uriResolver.resolveImageUri(whispar.getSound().getIcon());

            this.headAnimator.start();
            this.headAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    // When the head half ends, the image is set to 180 degrees, the tail half
                    // starts, and the real icon replaces the placeholder.
                    binding.soundImage.setRotationY(180);
                    tailAnimator.start();

                    picasso
                            .load(uri)
                            .into(binding.soundImage, null);
                }
            });

            String profileKey = profile.getKey();
            String whisparKey = whispar.getKey();
            // The task records the profile key, the whispar key and the time of the click.
            ListenedToTaskData data = new ListenedToTaskData(profileKey, whisparKey, new Date());
            HashSet<String> tags = Sets.newHashSet(
                    "listenedTo",
                    WhisparManager.listenedToTag(profileKey)
            );

            // The task is submitted as soon as the flip starts, without waiting for it to end. It
            // carries a fixed "listenedTo" tag and a per-profile tag from WhisparManager.
            this.taskService.taskQueue.submit(ListenedToTaskData.class, data, tags);
        }
    }
}
