/*
 * Card view that asks the user to leave a voice message for a suggested profile. setProfile fills
 * gendered texts and two copies of the profile image, builds a recording request keyed by the
 * profile and hands it to the embedded recorder, then follows the recorder's state to switch
 * between the record and review layouts. The finished file, or null from the skip button through
 * CardClickListener, goes to the VoicemailListener from setListener. That listener is read only
 * when an event fires, so it may be set before or after setProfile.
 */
package com.lorrafen.whispar.android.ui.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.SuggestionRecordVoicemailCardBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderView;
import com.lorrafen.whispar.android.util.HtmlTextHelper;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import java.io.File;

public class SuggestionRecordVoicemailCard extends FrameLayout {

    private SuggestionRecordVoicemailCardBinding binding;

    Picasso picasso;
    ImageUrlResolver imageUrlProvider;
    AudioSourceFactory suggestionService;
    AudioRecorder audioRecorderHelper;

    ProfileResponseDto profile;
    /**
     * Package-visible so CardClickListener can read it at click time.
     */
    VoicemailListener listener;

    public SuggestionRecordVoicemailCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SuggestionRecordVoicemailCardBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
        // In the layout editor preview injection is skipped and the service fields stay null;
        // setProfile dereferences them, so it only works on an injected card.
        if (!isInEditMode())
            ApplicationComponentHolder.component.inject(this);
    }

    public void setProfile(final ProfileResponseDto profile) {
        this.profile = profile;

        // getGender() must be non-null because equals is called on it; every non-female value
        // takes the male texts and placeholder.
        final boolean isFemale = profile.getGender().equals(GenderDto.FEMALE);
        final String firstName = profile.getFirstName();

        binding.youLikeText.setText(isFemale ?
                getContext().getString(R.string.suggestion_record_card_like_female)
                : getContext().getString(R.string.suggestion_record_card_like_male));

        if (isFemale)
            HtmlTextHelper.setHtmlText(binding.leaveMessage, false, getContext().getString(R.string.suggestion_record_card_leave_message_female, firstName));
        else
            HtmlTextHelper.setHtmlText(binding.leaveMessage, false, getContext().getString(R.string.suggestion_record_card_leave_message_male, firstName));

        binding.skipButton.setOnClickListener(CardClickListener.create(SuggestionRecordVoicemailCard.this, profile));

        binding.yourMessageText.setText(getContext().getString(R.string.suggestion_record_card_your_message, firstName));

        // The same LARGE URL goes into both the record and the review image view, each showing the
        // gender's placeholder while it loads.
        final String imageUrl = imageUrlProvider.buildImageUrl(profile.getFullGallery().getMainProfileImage(), ImageUrlResolver.ImageSize.LARGE);
        final int female = R.drawable.profileimage_placeholder_female;
        picasso.load(imageUrl).placeholder(isFemale ? R.drawable.profileimage_placeholder_female : R.drawable.profileimage_placeholder_male).into(binding.profileImage, null);
        picasso.load(imageUrl).placeholder(!isFemale ? R.drawable.profileimage_placeholder_male : female).into(binding.profileImageReview, null);

        final AudioRecorder.RecordingRequest recordingRequest = suggestionService.createRecordingSource(profile.getKey(), AnalyticsTracker.ReviewSource.VoicemailSuggestion);
        binding.audioRecorder.startRecording(recordingRequest, AnalyticsTracker.ProfileScreenKind.ReviewVoicemailSuggestion);

        // The state is read once here because the listener below is attached after startRecording,
        // so it would miss any state already reached.
        updateVisibility(binding.audioRecorder.getState());

        binding.audioRecorder.setAudioRecorderViewListener(new AudioRecorderView.AudioRecorderViewListener() {
            @Override
            public void onStateChanged(AudioRecorderView.State state) {
                updateVisibility(state);
            }

            @Override
            public void onFileReady(File m4aFile) {
                final VoicemailListener currentListener = listener;
                profile.getKey();
                currentListener.onVoicemailRecorded(m4aFile);
            }
        });
    }

    public void setListener(VoicemailListener listener) {
        this.listener = listener;
    }

    /**
     * RECORD shows the record layout and the skip button, REVIEW shows only the review layout, and
     * any other state hides all three.
     */
    public final void updateVisibility(AudioRecorderView.State state) {
        binding.recordLayout.setVisibility(state.equals(AudioRecorderView.State.RECORD) ? VISIBLE : GONE);
        binding.reviewLayout.setVisibility(state.equals(AudioRecorderView.State.REVIEW) ? VISIBLE : GONE);
        binding.skipButton.setVisibility(state.equals(AudioRecorderView.State.RECORD) ? VISIBLE : GONE);
    }

    public interface VoicemailListener {
        void onVoicemailRecorded(File m4aFile);
    }
}
