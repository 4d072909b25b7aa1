/*
 * Turns user actions on a profile into analytics events, API requests, local contact-list and
 * cache updates, dialogs and navigation. handleAction dispatches a ProfileActionDto by type to the
 * matching method. sendSticker and startCall run ordered checks, sendSticker partly through
 * validateAsset, and the first failure yields an ActionBlockReason that is tracked as an error
 * event and stops the action. The service fields are filled by the application component in the
 * constructor, and the host activity supplies strings, dialogs and activity starts.
 * ProfileActionDialog's confirm listener reaches the handler through PresenterProvider, and
 * ConfirmType and MenuAction carry the choice into that dialog.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.widget.Toast;

import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;
import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileFlagDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileStateDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ProfileActionDto;

import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.GalleryActivity;
import com.lorrafen.whispar.android.activity.ProfileReportActivity;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.model.TextHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.DirectCallStartCallback;
import com.lorrafen.whispar.android.service.DirectCallService;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.call.CallStatus;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.call.InviteCallback;
import com.lorrafen.whispar.android.service.call.OutgoingCallState;
import com.lorrafen.whispar.android.service.whispar.AssetType;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendAssetTaskData;
import com.lorrafen.whispar.android.ui.dialogs.MessageDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.UnlockDialogFragment;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.Tab;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.ArrayUtils;
import com.lorrafen.whispar.android.util.ProfileChecks;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import java.util.Date;
import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileActionHandler {
    private static final Logger log = LoggerFactory.getLogger(ProfileActionHandler.class);
    /**
     * The service fields are set by the application component in the constructor. whisparService,
     * with its lists, queues and event bus, carries most of the local state changes made here.
     */
    public WhisparManager whisparService;
    public ProfileCompletenessChecker profileCompletion;
    ProfileDateFormatter nameFormatter;
    public BaseActivity activity;
    /**
     * Its state.status must be OutgoingCallState.IDLE for startCall to send an invite.
     */
    DirectCallController callService;
    public AnalyticsTracker analytics;
    ImageUrlResolver profileRepository;
    ApiCaller apiCaller;
    WhisparUris actions;
    public DeepLinkRouter navigator;
    public AssetCatalog stickerRepository;
    com.squareup.otto.Bus eventBus;

    /**
     * Each host activity gets its own handler; all strings, dialogs and navigation in the methods
     * below go through this activity.
     */
    public ProfileActionHandler(
        final BaseActivity activity) {
        this.activity = activity;
        ApplicationComponentHolder.component.inject(this);
    }

    /**
     * Logs the removal with the caller's label, then asks whisparService to hide the thread for
     * key, passing false as its second argument.
     */
    public final void removeFromWhispars(final String key, final String analyticsLabel) {
        this.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileAction_RemoveFromWhispars, analyticsLabel, null);
        this.whisparService.hideThread(key, false);
    }

    /**
     * Does nothing for profiles that ProfileChecks.isUnblockable accepts. n picks the texts:
     * ConfirmType.BLOCK gives the block message and button, and ConfirmType.END_CONVERSATION gives
     * the end-conversation ones. Any other n keeps both texts at their initial values. Whatever n
     * is, the dialog is created with MenuAction.BLOCK, so confirming runs the block path in
     * ProfileActionClickListener.
     */
    public final void showConfirmDialog(final ProfileResponseDto profile, final String analyticsLabel, final int n) {
        if (ProfileChecks.isUnblockable(profile)) {
            return;
        }
        String message = "";
        String confirmDeleteButton = "";
        // Only GenderDto.MALE selects the male message; any other gender, including null, gets the
        // female wording, and both are filled with the formatted first name.
        final boolean male = profile.getGender() == GenderDto.MALE;
        if (n == ConfirmType.BLOCK) {
            message = male ? this.activity.getString(R.string.block_confirm_message_male, this.nameFormatter.formatFirstName(profile))
                : this.activity.getString(R.string.block_confirm_message_female, this.nameFormatter.formatFirstName(profile));
            confirmDeleteButton = this.activity.getString(R.string.block_whispars_confirm_ok);
        }
        if (n == ConfirmType.END_CONVERSATION) {
            message = male ? this.activity.getString(R.string.end_conversation_confirm_message_male, this.nameFormatter.formatFirstName(profile))
                : this.activity.getString(R.string.end_conversation_confirm_message_female, this.nameFormatter.formatFirstName(profile));
            confirmDeleteButton = this.activity.getString(R.string.action_end_conv_ok);
        }
        final ProfileActionDialog profileActionDialog = new ProfileActionDialog();
        profileActionDialog.setArguments2(MenuAction.BLOCK, analyticsLabel, message, confirmDeleteButton, profile);
        // No analytics are tracked here; the listener tracks the block only when the user
        // confirms.
        profileActionDialog.showDialog(this.activity);
    }

    /**
     * Accepts the profile on the server and updates local state right away, without waiting for
     * the request.
     */
    public final void acceptProfile(final ProfileResponseDto profileResponseDto, final String analyticsLabel) {
        this.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileAction_Accept, analyticsLabel, null);
        final ApiRequest acceptRequest = new ApiRequest();
        acceptRequest.method = ApiCaller.HttpMethod.POST;
        acceptRequest.path = "/api/profile/" + profileResponseDto.getKey() + "/accept";
        whisparService.apiCaller.enqueue(acceptRequest);
        // The passed DTO is changed in place: acceptedAt becomes now, and that same object is
        // cached and added to both contact lists.
        profileResponseDto.setAcceptedAt(new Date());
        whisparService.profileCache.putProfile(profileResponseDto);
        whisparService.changeVisibility(profileResponseDto.getKey(), true);
        whisparService.acceptedContactList.addSuggestedContact(profileResponseDto);
        whisparService.requestedContactList.addSuggestedContact(profileResponseDto);
        // Subscribers get a TextHolder carrying the profile key after all local updates are done.
        whisparService.eventBus.post(new TextHolder(profileResponseDto.getKey()));
    }

    /**
     * Returns true only when a send task was submitted. The gate runs in order: a premium user, an
     * unlocked sticker type, or a sticker already unlocked each go on to validateAsset. Otherwise
     * a user with credits sees the unlock dialog, and anyone else is sent to the buy-premium
     * screen. Example: a non-premium user picks a locked, not yet unlocked sticker and has
     * credits, so the unlock dialog shows, NotUnlocked is tracked as the error label and false is
     * returned.
     */
    public final boolean sendSticker(final ProfileResponseDto profileResponseDto, final String stickerId, final String analyticsLabel) {
        final StickerDto sticker = this.stickerRepository.findSticker(stickerId);
        AnalyticsTracker.ActionBlockReason tracker = null;
        // An unknown sticker is not blocked and gets sent as is
        if (sticker != null) {
            if (ProfileChecks.isPremium(this.profileCompletion.getCurrentProfile())) {
                tracker = this.validateAsset(AssetType.STICKER, profileResponseDto);
            } else if (!this.stickerRepository.isStickerLocked(sticker)) {
                tracker = this.validateAsset(AssetType.STICKER, profileResponseDto);
            } else if (this.stickerRepository.isStickerUnlocked(sticker.getName())) {
                tracker = this.validateAsset(AssetType.STICKER, profileResponseDto);
            } else if (this.profileCompletion.hasCredits()) {
                UnlockDialogFragment.newInstance(AssetType.STICKER, stickerId).show(this.activity.getSupportFragmentManager(), "unlocked");
                tracker = AnalyticsTracker.ActionBlockReason.NotUnlocked;
            } else {
                this.navigator.openUri(WhisparUris.UriType.Settings_MyAccount_BuyPremium.buildUri());
                tracker = AnalyticsTracker.ActionBlockReason.NotPremium;
            }
        }
        // A non-null reason is tracked as the error label instead of the caller's label, and
        // nothing is sent.
        if (tracker != null) {
            this.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileActionError_SendSticker, tracker.name(), null);
        } else {
            this.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileAction_SendSticker, analyticsLabel, null);
            final String key = profileResponseDto.getKey();
            final SendAssetTaskData sendAssetTaskData = new SendAssetTaskData(key, AssetType.STICKER, stickerId);
            // The tags mark the task as a sticker and whispar task and attach the per-thread tag
            // built from the recipient key.
            final HashSet<String> tags = Sets.newHashSet("sticker", "whispar", WhisparManager.whisparTag(key));
            whisparService.taskQueue.submit(SendAssetTaskData.class, sendAssetTaskData, tags);
            // The thread is made visible as soon as the task is queued, before it runs.
            whisparService.changeVisibility(key, true);
            return true;
        }
        return false;
    }

    /**
     * Returns null when the asset may be sent; otherwise it shows the matching message or dialog
     * and returns the reason. Checks run in order: blocked by us, blocked by them, then the
     * completion state reported for profileResponseDto.
     */
    public final AnalyticsTracker.ActionBlockReason validateAsset(final AssetType assetType, final ProfileResponseDto profileResponseDto) {
        if (profileResponseDto.getBlockedAt() != null) {
            ApiErrorHandler.showErrorMessage(this.activity, this.activity.getString(R.string.error_you_blocked_profile));
            return AnalyticsTracker.ActionBlockReason.HasBlocked;
        }
        if (profileResponseDto.getWasBlockedAt() != null) {
            ApiErrorHandler.showErrorMessage(this.activity, this.activity.getString(R.string.error_blocked_by_other_profile));
            return AnalyticsTracker.ActionBlockReason.WasBlocked;
        }
        // Any state besides the three missing-item cases returns null and lets the send go on.
        switch (this.profileCompletion.getCompletionState(profileResponseDto)) {
            default: {
                return null;
            }
            case MISSING_FIRST_NAME: {
                // assetType only chooses between sound and sticker wording; every type other than
                // SOUND gets the sticker text.
                new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.FIRST_NAME).setMessage(this.activity.getString((assetType == AssetType.SOUND) ? R.string.sound_error_set_first_name : R.string.sticker_error_set_first_name)).showDialog(this.activity);
                return AnalyticsTracker.ActionBlockReason.FirstNameMissing;
            }
            case MISSING_AUDIO_PROFILE: {
                new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.AUDIO_PROFILE).setMessage(this.activity.getString((assetType == AssetType.SOUND) ? R.string.sound_error_record_audio_profile : R.string.sticker_error_record_audio_profile)).showDialog(this.activity);
                return AnalyticsTracker.ActionBlockReason.AudioProfileMissing;
            }
            case MISSING_PROFILE_IMAGE: {
                new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.PROFILE_IMAGE).setMessage(this.activity.getString((assetType == AssetType.SOUND) ? R.string.sound_error_upload_profile_image : R.string.sticker_error_upload_profile_image)).showDialog(this.activity);
                return AnalyticsTracker.ActionBlockReason.ProfileImageMissing;
            }
        }
    }

    /**
     * Opens the report screen, passing only the key under the profileKey extra.
     */
    public final void reportProfile(final ProfileResponseDto profile) {
        final Intent intent = new Intent(this.activity, ProfileReportActivity.class);
        intent.putExtra("profileKey", profile.getKey());
        this.activity.startActivity(intent);
    }

    /**
     * An unavailable profile goes straight to the voicemail tab without any analytics event.
     * Otherwise the own profile is checked first, then the target's block state and the call
     * controller's state. Each failure shows feedback and is tracked as ProfileActionError_Call
     * with its reason. On success an invite is queued, the controller moves to INVITING and the
     * call tab opens.
     */
    public final void startCall(final ProfileResponseDto profileResponseDto, final String analyticsLabel) {
        if (!profileResponseDto.isAvailable()) {
            this.showVoicemail(profileResponseDto.getKey());
            return;
        }
        // Profiles flagged as contactable skip the completeness checks of the own profile
        final ProfileCompletenessChecker.ProfileStatusCodes callStatus;
        // Checks stop at the first gap: first name, audio profile, main image, premium. Example: a
        // premium user with a name but no audio profile calls a profile without the flag, which
        // ends at MISSING_AUDIO_PROFILE, so the audio dialog shows, AudioProfileMissing is tracked
        // and no navigation happens.
        if (!ArrayUtils.contains(profileResponseDto.getFlags(), ProfileFlagDto.CONTACTABLE_WITH_INCOMPLETE_PROFILE)) {
            if (!this.profileCompletion.hasFirstName()) {
                callStatus = ProfileCompletenessChecker.ProfileStatusCodes.MISSING_FIRST_NAME;
            } else if (!this.profileCompletion.hasAudioProfile()) {
                callStatus = ProfileCompletenessChecker.ProfileStatusCodes.MISSING_AUDIO_PROFILE;
            } else if (!this.profileCompletion.hasMainImage()) {
                callStatus = ProfileCompletenessChecker.ProfileStatusCodes.MISSING_PROFILE_IMAGE;
            } else if (!ProfileChecks.isPremium(this.profileCompletion.getCurrentProfile())) {
                callStatus = ProfileCompletenessChecker.ProfileStatusCodes.NOT_PREMIUM;
            } else {
                callStatus = ProfileCompletenessChecker.ProfileStatusCodes.CALLABLE;
            }
        } else {
            callStatus = ProfileCompletenessChecker.ProfileStatusCodes.CALLABLE;
        }
        AnalyticsTracker.ActionBlockReason tracker = null;
        switch (callStatus) {
            case MISSING_FIRST_NAME: {
                new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.FIRST_NAME).setMessage(this.activity.getString(R.string.start_call_error_set_first_name)).showDialog(this.activity);
                tracker = AnalyticsTracker.ActionBlockReason.FirstNameMissing;
                break;
            }
            case MISSING_AUDIO_PROFILE: {
                new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.AUDIO_PROFILE).setMessage(this.activity.getString(R.string.start_call_error_record_audio_profile)).showDialog(this.activity);
                tracker = AnalyticsTracker.ActionBlockReason.AudioProfileMissing;
                break;
            }
            case MISSING_PROFILE_IMAGE: {
                new ProfileImageErrorDialog().setType(ProfileImageErrorDialog.ErrorType.PROFILE_IMAGE).setMessage(this.activity.getString(R.string.start_call_error_upload_profile_image)).showDialog(this.activity);
                tracker = AnalyticsTracker.ActionBlockReason.ProfileImageMissing;
                break;
            }
            case NOT_PREMIUM: {
                this.navigator.openUri(WhisparUris.UriType.Settings_MyAccount_BuyPremium.buildUri());
                tracker = AnalyticsTracker.ActionBlockReason.NotPremium;
                break;
            }
            // Reached only for CALLABLE; the first failing check sets the reason and breaks out,
            // and passing all of them leaves tracker null.
            default: {
                if (profileResponseDto.getBlockedAt() != null) {
                    ApiErrorHandler.showErrorMessage(this.activity, this.activity.getString(R.string.error_you_blocked_profile));
                    tracker = AnalyticsTracker.ActionBlockReason.HasBlocked;
                    break;
                }
                if (profileResponseDto.getWasBlockedAt() != null) {
                    ApiErrorHandler.showErrorMessage(this.activity, this.activity.getString(R.string.error_blocked_by_other_profile));
                    tracker = AnalyticsTracker.ActionBlockReason.WasBlocked;
                    break;
                }
                if (!profileResponseDto.isAvailable()) {
                    ApiErrorHandler.showMessage(this.activity, this.activity.getString(R.string.profile_currently_unavailable_call_later, new Object[] { this.nameFormatter.formatFirstName(profileResponseDto) }));
                    tracker = AnalyticsTracker.ActionBlockReason.Unavailable;
                    break;
                }
                if (this.callService.state.status != OutgoingCallState.IDLE) {
                    ApiErrorHandler.showErrorMessage(this.activity, this.activity.getString(R.string.profile_actions_call_invitation_in_progress));
                    tracker = AnalyticsTracker.ActionBlockReason.ActiveCallInProgress;
                    break;
                }
                break;
            }
        }
        if (tracker != null) {
            this.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileActionError_Call, tracker.name(), null);
        } else {
            this.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileAction_Call, analyticsLabel, null);
            // If the state is not IDLE here, only a warning with a stack trace is logged and no
            // invite is sent, but the call tab is still opened.
            if (callService.state.status != OutgoingCallState.IDLE) {
                DirectCallController.LOG.warn("User tried to invite somebody to a call, while an outgoing call is still in progress. Callers must handle this case!", new IllegalStateException("Tried to invite to call while call is in progress."));
            } else {
                final DirectCallService directCallService = callService.callService;
                final InviteCallback inviteCallback = new InviteCallback(callService, profileResponseDto);
                final ApiCaller apiCaller = directCallService.apiCaller;
                // The invite result is handled asynchronously by DirectCallStartCallback.
                final ApiRequest inviteRequest = new ApiRequest(ApiCaller.HttpMethod.POST, "/api/profile/" + profileResponseDto.getKey() + "/call/invite");
                // The result of the request future goes to a DirectCallStartCallback wrapping an
                // InviteCallback for this profile.
                Futures.addCallback(apiCaller.queueRequest(inviteRequest), new DirectCallStartCallback(directCallService, inviteCallback));
                // The controller switches to INVITING right after queuing, without waiting for the
                // server, so a second startCall meets the in-progress check.
                callService.applyState(OutgoingCallState.INVITING, CallStatus.OK, null, profileResponseDto, null);
            }
            this.navigator.openUri(WhisparUris.profileWhisparsUriForTab(profileResponseDto.getKey(), Tab.CALL));
        }
    }

    public final void showVoicemail(final String key) {
        this.navigator.openUri(WhisparUris.profileWhisparsUriForTab(key, Tab.VOICEMAIL));
    }

    /**
     * Does nothing when the full gallery has no images. If clear images are not allowed, a message
     * naming the profile's first name is shown instead of the gallery.
     */
    public final void showGallery(final ProfileResponseDto profileResponseDto) {
        ProfileActionHandler.log.trace("showing gallery...");
        if (!profileResponseDto.getFullGallery().getImages().isEmpty()) {
            if (!profileResponseDto.isClearImageAllowed()) {
                new MessageDialogFragment().withMessage(this.activity.getString(R.string.error_gallery_not_listened_to_audio_profile, new Object[] { this.nameFormatter.formatFirstName(profileResponseDto) })).showDialog(this.activity);
            }
            else {
                this.activity.startActivity(new Intent(this.activity, GalleryActivity.class).putExtra("profileKey", profileResponseDto.getKey()));
            }
        }
    }

    /**
     * Dispatches a server-provided action by type and passes its analytics label on; types without
     * a case are ignored.
     */
    public final void handleAction(final ProfileResponseDto profile, final ProfileActionDto profileActionDto) {
        final String analyticsLabel = profileActionDto.getAnalyticsLabel();
        switch (profileActionDto.getType()) {
            case CALL: {
                this.startCall(profile, analyticsLabel);
                break;
            }
            case SEND_KISS: {
                // SEND_KISS sends a fixed sticker id through the same gating as any other sticker.
                this.sendSticker(profile, "UC_1f600", analyticsLabel);
                break;
            }
            case REMOVE_FROM_WHISPARS: {
                this.removeFromWhispars(profile.getKey(), analyticsLabel);
                break;
            }
            case BLOCK: {
                // A BLOCK action uses the end-conversation texts; the dialog still carries
                // MenuAction.BLOCK.
                this.showConfirmDialog(profile, analyticsLabel, ConfirmType.END_CONVERSATION);
                break;
            }
            case SEND_VOICEMAIL: {
                // Only ACTIVE profiles open the voicemail tab. BANNED gets the banned toast and
                // every other state gets the deleted-profile toast, with 0 being
                // Toast.LENGTH_SHORT.
                if (profile.getState() == ProfileStateDto.ACTIVE) {
                    this.showVoicemail(profile.getKey());
                    break;
                }
                Toast.makeText(this.activity, (profile.getState() == ProfileStateDto.BANNED) ? this.activity.getApplicationContext().getText(R.string.error_send_voicemail_banned_profile) : this.activity.getApplicationContext().getText(R.string.error_send_voicemail_deleted_profile), 0).show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Int codes for the n parameter of showConfirmDialog, selecting which texts the confirmation
     * shows.
     */
    public static final class ConfirmType
    {
        public static final int BLOCK;
        public static final int END_CONVERSATION;

        static {
            BLOCK = 1;
            END_CONVERSATION = 2;
        }
    }
    /**
     * Stored by name in the dialog arguments and parsed back with valueOf, so renaming a constant
     * changes the value the listener reads; only BLOCK has an effect there.
     */
    public enum MenuAction
    {
        BLOCK,
        HIDE,
        UNHIDE;
    }
    /**
     * Activities that show ProfileActionDialog must implement this, since its click listener casts
     * the activity to reach the handler.
     */
    public interface PresenterProvider
    {
        ProfileActionHandler getPresenter();
    }
}
