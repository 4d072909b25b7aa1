/*
 * Voicemail panel of the communications bar, built around an AudioRecorderView and a bubble
 * tooltip. The constructor wires the recorder: a start request passes through block and
 * profile-completion checks, state changes drive the tooltip, and a finished file is sent to the
 * profile through WhisparManager before the bar closes. bind, called by CommunicationsBar after
 * construction, supplies the profile and activity, starts the recorder for that profile and sets
 * the first tooltip state. The recorder listeners read profile and fragment, which exist only
 * after bind.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.databinding.CommunicationsBarVoicemailBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.fragment.ProfileImageErrorDialog;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderView;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import java.io.File;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoicemailTab extends BaseTab {

    private static final Logger log = LoggerFactory.getLogger(VoicemailTab.class);

    private CommunicationsBarVoicemailBinding binding;
    /**
     * Declared here as well as in BaseTab; bind assigns both, and VoicemailInfoClickListener reads
     * this one.
     */
    BaseActivity activity;

    @Inject
    ScreenSeenTracker preferences;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    WhisparManager userSession;
    @Inject
    AudioSourceFactory profileCache;
    @Inject
    AudioRecorder blockStatus;

    public VoicemailTab(Context context, ViewGroup root, CommunicationsBar bar) {
        // Injection comes first so the injected services exist before any listener or bind uses
        // them.
        ApplicationComponentHolder.component.inject(this);
        binding = CommunicationsBarVoicemailBinding.inflate(LayoutInflater.from(context), root);

        binding.voicemailTooltip.setOnClickListener(VoicemailInfoClickListener.create(this, context));

        binding.audioRecorder.setAudioRecorderViewListener(new AudioRecorderView.AudioRecorderViewListener() {

            @Override
            public final void onStateChanged(AudioRecorderView.State newState) {
                updateRecordState(newState);
            }

            @Override
            public final void onFileReady(File file) {
                // The file goes to the profile bound at that moment; closing the bar afterwards
                // hides this panel.
                userSession.sendVoicemail(profile.getKey(), file);
                bar.closeTab();
            }
        });
        binding.audioRecorder.setOnStartRecordingListener(() -> {
            // fragment and profile come from BaseTab.bind, so a start request before bind would
            // have neither.
            ProfileActionHandler handler = fragment;
            ProfileResponseDto target = profile;
            // Reason why recording is not allowed, or null if it is
            AnalyticsTracker.ActionBlockReason error;
            // Checks run in order and the first match wins: the user's own block, then being
            // blocked, then profile completeness. When both block dates are set, only HasBlocked
            // is shown and logged.
            if (target.getBlockedAt() != null) {
                ApiErrorHandler.showErrorMessage(handler.activity,
                        handler.activity.getString(R.string.error_you_blocked_profile));
                error = AnalyticsTracker.ActionBlockReason.HasBlocked;
            } else if (target.getWasBlockedAt() != null) {
                ApiErrorHandler.showErrorMessage(handler.activity,
                        handler.activity.getString(R.string.error_blocked_by_other_profile));
                error = AnalyticsTracker.ActionBlockReason.WasBlocked;
            } else {
                // Each incomplete-profile state opens a dialog of the matching type that points
                // the user to what is missing.
                switch (handler.profileCompletion.getCompletionState(target)) {
                    case MISSING_FIRST_NAME:
                        new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.FIRST_NAME)
                                .setMessage(handler.activity.getString(R.string.send_voicemail_error_set_first_name))
                                .showDialog(handler.activity);
                        error = AnalyticsTracker.ActionBlockReason.FirstNameMissing;
                        break;
                    case MISSING_AUDIO_PROFILE:
                        new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.AUDIO_PROFILE)
                                .setMessage(
                                        handler.activity.getString(R.string.send_voicemail_error_record_audio_profile))
                                .showDialog(handler.activity);
                        error = AnalyticsTracker.ActionBlockReason.AudioProfileMissing;
                        break;
                    case MISSING_PROFILE_IMAGE:
                        new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.PROFILE_IMAGE)
                                .setMessage(
                                        handler.activity.getString(R.string.send_voicemail_error_upload_profile_image))
                                .showDialog(handler.activity);
                        error = AnalyticsTracker.ActionBlockReason.ProfileImageMissing;
                        break;
                    // A complete profile, and any state not listed, allows recording.
                    case COMPLETE:
                        error = null;
                        break;
                    default:
                        error = null;
                        break;
                }
            }
            boolean canRecord;
            // Only refusals are logged, with the reason's enum name as the label, for example
            // FirstNameMissing.
            if (error != null) {
                analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileActionError_VoicemailRecord, error.name(),
                        null);
                canRecord = false;
            } else {
                canRecord = true;
            }
            // Once recording is allowed, the explanation bubble is hidden.
            if (canRecord) {
                binding.voicemailTooltip.hide();
            }
            return canRecord;
        });
    }

    public final void updateRecordState(AudioRecorderView.State state) {
        BubbleTooltipView tooltip = binding.voicemailTooltip;
        // The bubble shows only in RECORD state while
        // preferences.hasSeenAtLeast("voiceMailExplanation", 3) is false; every other case hides
        // it.
        if (state == AudioRecorderView.State.RECORD && !preferences.hasSeenAtLeast("voiceMailExplanation", 3)) {
            // Visibility and clickability are restored together because hide turns both off.
            tooltip.setVisibility(View.VISIBLE);
            tooltip.setClickable(true);
        } else {
            binding.voicemailTooltip.hide();
        }
    }

    @Override
    public final void bind(ProfileResponseDto profile, BaseActivity activity) {
        // super.bind must run first: it sets profile and creates fragment, which the recorder
        // listeners read.
        super.bind(profile, activity);
        this.activity = activity;
        // The request is built from the profile key with the Voicemail review source, and the same
        // request is queried for its status below.
        AudioRecorder.RecordingRequest request = profileCache.createRecordingSource(profile.getKey(),
                AnalyticsTracker.ReviewSource.Voicemail);
        binding.audioRecorder.startRecording(request, AnalyticsTracker.ProfileScreenKind.ReviewVoicemail);

        // As in AudioRecorderView, an IDLE recording (a finished file) starts the bubble logic in
        // REVIEW state. Any other status starts it in RECORD.
        if (blockStatus.getStatus(request) == AudioRecorder.RecordingStatus.IDLE) {
            updateRecordState(AudioRecorderView.State.REVIEW);
        } else {
            updateRecordState(AudioRecorderView.State.RECORD);
        }
    }

    /**
     * CommunicationsBar shows and hides this root when the tab is selected or deselected.
     */
    @Override
    public final View getView() {
        return binding.getRoot();
    }
}
