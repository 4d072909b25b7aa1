/*
 * Sends screen views and events to Google Analytics through one Tracker created at construction.
 * Screen hits carry the screen name set on the tracker. Event hits come from AnalyticsEvent
 * constants, from raw strings, or from query parameters that appendCampaignParams writes into a
 * Uri and trackUriEvent reads back. The tracker registers itself on the Otto bus, so each
 * ContextPair posted by AppContextManager's refreshContext triggers a context-changed event. That
 * event's user id and custom dimensions are read from the shared AppContextManager rather than
 * from the posted pair.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;
import android.net.Uri;

import at.lorrafen.t4d.shared.user.dto.profile.CurrentProfileResponseDto;

import com.lorrafen.whispar.android.model.ContextPair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalyticsTracker {
	private static final Logger log = LoggerFactory.getLogger(AnalyticsTracker.class);

	private final AppContextManager contextManager;
	private final com.google.android.gms.analytics.GoogleAnalytics analytics;
	private final com.google.android.gms.analytics.Tracker tracker;

	public AnalyticsTracker(Context ctx, com.squareup.otto.Bus bus, AppContextManager contextManager) {
		this.contextManager = contextManager;
		analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(ctx);
		// Asks the library to send hits stored on the device now rather than waiting for the next
		// dispatch.
		analytics.dispatchLocalHits();
		this.tracker = analytics.newTracker((String) null);
		// Registration makes onContextChanged receive ContextPair posts; a post made before this
		// line, such as the one from the constructor of the AppContextManager passed in here, does
		// not reach this instance.
		bus.register(this);
	}

	/**
	 * The screen name stays set on the tracker, so later hits from this tracker also carry it
	 * until another screen is tracked.
	 */
	public final void trackScreen(AnalyticsScreen screen) {
		log.debug("Tracking screen {}", screen.screenName);
		tracker.set("&cd", screen.screenName);
		tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * When dynamicLabel is null, the label falls back to the constant's own label, which is the
	 * third underscore part of its name; if both are null the hit has no label. Example:
	 * trackEvent(ThreadList_ShowHiddenThreads_AcceptedList, null, null) sends
	 * ThreadList/ShowHiddenThreads/AcceptedList with no value.
	 */
	public final void trackEvent(AnalyticsEvent event, String dynamicLabel, Long value) {
		String label = event.label;
		if (dynamicLabel == null) {
			dynamicLabel = label;
		}
		log.debug("Tracking event {}/{}/{} value: {}", event.category, event.action, dynamicLabel, value);
		sendEvent(event.category, event.action, dynamicLabel, value);
	}

	/**
	 * Label and value are optional: each is added to the builder only when non-null.
	 */
	public final void sendEvent(String category, String action, String label, Long value) {
		com.google.android.gms.analytics.HitBuilders.EventBuilder event = new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(category).setAction(action);
		if (label != null) {
			event.setLabel(label);
		}
		if (value != null) {
			event.setValue(value.longValue());
		}
		tracker.send(event.build());
	}

	/**
	 * Counterpart of appendCampaignParams: reads the same three query parameters and uses the
	 * interaction type's name as the action, and nothing is sent when analyticsCategory is missing
	 * or type is null. Example: a Uri with analyticsCategory=Promo, analyticsLabel=banner and
	 * analyticsValue=5, tracked as click, sends Promo/click/banner with value 5 as an interactive
	 * hit.
	 */
	public final void trackUriEvent(Uri uri, InteractionType type) {
		String category = uri.getQueryParameter("analyticsCategory");
		String label = uri.getQueryParameter("analyticsLabel");
		String value = uri.getQueryParameter("analyticsValue");
		if (category == null || type == null) {
			return;
		}
		com.google.android.gms.analytics.HitBuilders.EventBuilder event = new com.google.android.gms.analytics.HitBuilders.EventBuilder()
				.setCategory(category).setAction(type.name()).setLabel(label);
		if (!type.interactive) {
			// non-interactive types are sent as non-interaction hits
			event.setNonInteraction(true);
		}
		log.debug("Tracking event {}/{}/{} value: {} (for uri: {})", category, type, label, value, uri);
		// Parsing happens after logging; a non-numeric analyticsValue throws NumberFormatException
		// and no hit is sent.
		if (value != null) {
			event.setValue(Long.parseLong(value));
		}
		tracker.send(event.build());
	}

	/**
	 * The value parameter is written only when non-null, so trackUriEvent then sends the hit
	 * without a value.
	 */
	public static Uri appendCampaignParams(Uri uri, String category, String label, Long value) {
		Uri.Builder result = uri.buildUpon().appendQueryParameter(
				"analyticsCategory", category).appendQueryParameter(
				"analyticsLabel", label);
		if (value != null) {
			result.appendQueryParameter("analyticsValue", Long.toString(value.longValue()));
		}
		return result.build();
	}

	/**
	 * Reads contextManager.loggedIn and contextManager.context instead of the posted pair, so the
	 * hit reflects the manager's state at handling time. When logged in, the context and its
	 * profile must be non-null; dimension 1 is gender, 2 is role and 3 is user group.
	 */
	@com.squareup.otto.Subscribe
	public void onContextChanged(ContextPair context) {
		String userKey = null;
		com.google.android.gms.analytics.HitBuilders.EventBuilder contextChangedEvent = new com.google.android.gms.analytics.HitBuilders.EventBuilder()
				.setCategory(AnalyticsEvent.Context_Changed.category)
				.setAction(AnalyticsEvent.Context_Changed.action);

		if (contextManager.loggedIn) {
			CurrentProfileResponseDto profile = contextManager.context.getProfile();
			userKey = profile.getKey();
			contextChangedEvent.setCustomDimension(1, profile.getGender().name());
			contextChangedEvent.setCustomDimension(2, profile.getRole().name());
			contextChangedEvent.setCustomDimension(3, contextManager.context.getUserGroup());
		}
		// The user id is set on the tracker before sending, so it also applies to later hits; when
		// logged out it is set to null.
		tracker.set("&uid", userKey);
		tracker.send(contextChangedEvent.build());
	}

	/**
	 * Each constant's screenName is the given path, or its own constant name when built without
	 * one, e.g. SplashScreen sends "SplashScreen" and StartWizard sends "Start/Walkthrough".
	 */
	public enum AnalyticsScreen {
		SplashScreen,
		StartWizard("Start/Walkthrough"),
		StartWizard1Welcome("Start/Walkthrough/1"),
		StartWizard2Telephone("Start/Walkthrough/2"),
		StartWizard3Anonym("Start/Walkthrough/3"),
		StartWizard4Matches("Start/Walkthrough/4"),
		StartLaunch("Start/Launch"),
		StartCodeValidation("Start/CodeValidation"),
		StartRegistration("Start/Registration"),
		NewSuggestions,
		Favorites,
		Whispars,
		ContactRequests("ContactRequests"),
		WhisparsDetails("Whispars/Details"),
		AskQuestion("AskQuestion"),
		Profile,
		ProfileReport("Profile/Report"),
		ProfileGallery("Profile/Gallery"),
		ProfileRecordVoicemail("Profile/RecordVoicemail"),
		ProfileRecordVoicemailReview("Profile/RecordVoicemail/Review"),
		MyAccount,
		MySubscription,
		GetPremium,
		MinSupportedApiVersion,
		Tos,
		MyAccountDeleteQuestion("MyAccount/Delete/Question"),
		MyAccountDeleteFeedback("MyAccount/Delete/Feedback"),
		MyProfile,
		MyProfileEdit("MyProfile/Edit"),
		MyProfileRecordAudioProfile("MyProfile/RecordAudioProfile"),
		MyProfileRecordAudioProfileReview("MyProfile/RecordAudioProfile/Review"),
		MyProfileNewPictureChooser("MyProfile/NewPicture/Chooser"),
		MyProfileNewPictureCamera("MyProfile/NewPicture/Camera"),
		MyProfileNewPicturePhotoLibrary("MyProfile/NewPicture/PhotoLibrary"),
		MyProfileNewPictureCrop("MyProfile/NewPicture/Crop"),
		MyProfileGallery("MyProfile/Gallery"),
		MyProfileWalkthroughAudioProfile1("MyProfile/Walkthrough/AudioProfile/1"),
		MyProfileWalkthroughAudioProfile2("MyProfile/Walkthrough/AudioProfile/2"),
		MyProfileWalkthroughAudioProfile3("MyProfile/Walkthrough/AudioProfile/3"),
		MyProfileWalkthroughAudioProfile4("MyProfile/Walkthrough/AudioProfile/4"),
		Settings,
		SettingsAvailability("Settings/Availability"),
		SettingsSearchFor("Settings/SearchingFor"),
		SettingsFeedback("Settings/Feedback"),
		DirectCallOutgoingWaitingForCall("DirectCall/Outgoing/WaitingForCall"),
		DirectCallIncomingInvitation("DirectCall/Incoming/Invitation"),
		DirectCallIncomingWaitingForCall("DirectCall/Incoming/WaitingForCall"),
		ProfileCompleteWizardGratulations("ProfileComplete/Gratulations"),
		ProfileCompleteWizardAddWhisparNumber("ProfileComplete/AddWhisparNumber"),
		ProfileCompleteWizardAddWhisparNumberInsertContact("ProfileComplete/AddWhisparNumber/InsertContact");

		private final String screenName;

		private AnalyticsScreen() {
			this(null);
		}

		private AnalyticsScreen(String screenName) {
			this.screenName = screenName != null ? screenName : this.name();
		}
	}

	/**
	 * Category, action and label come from the constant name split on underscores, e.g.
	 * Unlock_Show_Sound gives Unlock/Show/Sound and AudioPlayer_Start gives AudioPlayer/Start with
	 * no label.
	 */
	public enum AnalyticsEvent {
		AudioProfile_Listen_RevealProfileImage,
		AudioPlayer_Start,
		AudioPlayer_Pause,
		AudioPlayer_Stop,
		AudioPlayer_Finished,
		Recording_Start,
		Recording_Stop,
		Recording_Error,
		FlyingButton_Open,
		FlyingButton_Close,
		ProfileAction_SendSticker,
		ProfileAction_SendSound,
		ProfileAction_SendSuggestionQuestion,
		ProfileAction_RemoveFromWhispars,
		ProfileAction_UnHide,
		ProfileAction_Accept,
		ProfileAction_Block,
		ProfileAction_Call,
		ProfileAction_VoicemailRecord,
		ThreadList_ShowHiddenThreads_AcceptedList,
		ThreadList_ShowHiddenThreads_RequestedList,
		ThreadList_HideHiddenThreads_AcceptedList,
		ThreadList_HideHiddenThreads_RequestedList,
		ProfileActionError_SendSticker,
		ProfileActionError_SendSound,
		ProfileActionError_AddFavorite,
		ProfileActionError_Call,
		ProfileActionError_VoicemailRecord,
		IncomingCall_Accept,
		IncomingCall_Decline,
		IncomingCall_TryLater,
		Error_ShowApiError,
		Auth_Logout_Implicit,
		Auth_Logout_UserTriggered,
		Auth_Deleted_Profile,
		Navigation_Save,
		Navigation_Cancel,
		NewSuggestion_Accept,
		NewSuggestion_Decline,
		NewSuggestion_ResetDeclined,
		Context_Changed,
		CommBar_Open,
		Unlock_Show_Sound,
		Unlock_Unlock_Sound,
		Unlock_Show_Sticker,
		Unlock_Unlock_Sticker;

		private final String category;
		private final String action;
		private final String label;

		private AnalyticsEvent() {
			this(null);
		}

		/**
		 * Every name needs at least one underscore, or parts[1] throws during enum initialisation;
		 * a third part overrides the label argument, and parts after the third are dropped.
		 */
		private AnalyticsEvent(String label) {
			String[] parts = name().split("_");
			String category = parts[0];
			String action = parts[1];
			String actionLabel = parts.length > 2 ? parts[2] : label;
			this.category = category;
			this.action = action;
			this.label = actionLabel;
		}
	}

	/**
	 * The interactive flag decides whether trackUriEvent marks the hit as a non-interaction hit:
	 * show and dismiss are marked, click is not.
	 */
	public enum InteractionType {
		show(false), click(true), dismiss(false);

		final boolean interactive;

		private InteractionType(boolean interactive) {
			this.interactive = interactive;
		}
	}

	public static enum ActionBlockReason {
		HasBlocked,
		WasBlocked,
		FirstNameMissing,
		AudioProfileMissing,
		ProfileImageMissing,
		NotPremium,
		NotUnlocked,
		Unavailable,
		ActiveCallInProgress;
	}

	public static enum ProfileScreenKind {
		MyAudioProfile,
		ReviewMyAudioProfile,
		AudioProfile,
		AudioProfileDemo,
		ReviewVoicemail,
		ReviewVoicemailSuggestion,
		WhisparSound,
		PreviewWhisparSound
	}

	public static enum ReviewSource {
		Voicemail,
		VoicemailSuggestion,
		AudioProfile
	}

	public static enum ContentKind {
		Stickers,
		Sounds,
		Voicemail,
		Call
	}
}
