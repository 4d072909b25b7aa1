/*
 * Shows a whispar's audio clip as a player button next to a progress view, laid out by direction.
 * createView runs after attach has set incoming; it positions the button, sets the side and bottom
 * margins and picks the background. bind turns the audio's file key into an audio source through
 * the injected factory and gives that same source to both the button and the progress view.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.WhisparDetailsAudioBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;

public final class WhisparAudioPresenter extends WhisparItemPresenter {
    AudioSourceFactory urlProvider;
    Context context;

    private WhisparDetailsAudioBinding binding;

    public WhisparAudioPresenter() {
        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    public void createView(ViewGroup parent, LayoutInflater inflater) {
        this.binding = WhisparDetailsAudioBinding.inflate(inflater, parent);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.binding.root.getLayoutParams();
        // Converts 12 dp to pixels by screen density, and the cast truncates. For example, 12 ×
        // 2.625 = 31.5 gives 31 px.
        int marginLeftRightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        // getDimension already returns pixels, and the cast drops the fraction.
        int marginBottomDp = (int) context.getResources().getDimension(R.dimen.whispar_entry_audio_bottom_margin);

        if (!incoming) {
            // Removing and then re-adding the button makes it the root's last child.
            this.binding.root.removeView(this.binding.playerButton);
            this.binding.root.addView(this.binding.playerButton);
            // on the right side
            params.setMargins(marginLeftRightDp, 0, 0, marginBottomDp);
        } else
            params.setMargins(0, 0, marginLeftRightDp, marginBottomDp);
        // The margins were changed on the params object read above. Setting it back makes the
        // layout apply them.
        this.binding.root.setLayoutParams(params);

        // The background drawable is picked by direction, matching the side the button was placed
        // on.
        this.binding.root.setBackground(incoming ?
                android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.wl_audio_player_background_incoming) :
                android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.wl_audio_player_background_outgoing));
        binding.setIncoming(incoming);
    }

    @Override
    public void bind(WhisparDto whispar) {
        String fileKey = whispar.getAudio().getFileKey();
        // A missing file key gives a null source, and both views receive it as is.
        AudioPlayer.AudioSource audioSource = fileKey == null ?
                null :
                new AudioPlayer.AudioSource(this.urlProvider.createAudioUrl(fileKey), whispar.getAudio().getAnalyticsLabel());
        this.binding.playerButton.setAudio(audioSource);
        this.binding.progressView.setAudio(audioSource);
    }
}
