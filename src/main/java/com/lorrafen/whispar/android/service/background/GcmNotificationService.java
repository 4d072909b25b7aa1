/*
 * Receives GCM push messages, checks them and dispatches them by type. A message is dropped if any
 * of these checks fails: its compatibleVersions JSON array must contain this client's
 * ApiVersion.CURRENT_VERSION, its type must be known, and its receiverUserProfileKey must match
 * the logged-in profile. If the version is missing from the array, the client also re-registers.
 * Call invitations and answers are handled by writing state straight into DirectCallService and
 * DirectCallController. Whispars go through WhisparNotifier, and alerts and prompts go to their
 * own services. Every message that passes the checks then has its optional refreshInfo read, which
 * names caches to clear or reload on the main looper.
 */
package com.lorrafen.whispar.android.service.background;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import at.lorrafen.t4d.shared.user.dto.ApiVersion;
import at.lorrafen.t4d.shared.user.dto.call.CallAnswerTypeDto;
import at.lorrafen.t4d.shared.user.dto.directcall.DirectCallResponseDto;
import at.lorrafen.t4d.shared.user.dto.push.PromptDto;
import at.lorrafen.t4d.shared.user.dto.push.RefreshCacheTypeDto;
import at.lorrafen.t4d.shared.user.dto.push.alert.AlertDto;
import at.lorrafen.t4d.shared.user.dto.push.alert.ScreenDto;
import at.lorrafen.t4d.shared.user.dto.push.gcm.GcmMessageData;
import at.lorrafen.t4d.shared.user.dto.push.gcm.GcmRefreshCacheInfoDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPushDto;

import com.google.android.gms.gcm.GcmListenerService;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.DirectCallIncomingActivity;
import com.lorrafen.whispar.android.activity.DirectCallOutgoingWaitForCallActivity;
import com.lorrafen.whispar.android.activity.OnboardingActivity;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AlertNotificationMessageService;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.PromptNotificationService;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.PushRegistrar;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.call.CallStatus;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.call.OutgoingCallPollListener;
import com.lorrafen.whispar.android.service.call.OutgoingCallState;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.service.whispar.WhisparPushedRunnable;
import com.lorrafen.whispar.android.ui.main.MainActivity;

import java.util.Arrays;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmNotificationService extends GcmListenerService {

	static final Logger LOG = LoggerFactory.getLogger(GcmNotificationService.class);

	@Inject
	SessionManager session;
	@Inject
	AlertNotificationMessageService alertService;
	@Inject
	AppContextManager appContextManager;
	@Inject
	PromptNotificationService promptService;
	@Inject
	DirectCallService directCallService;
	@Inject
	DirectCallController directCallController;
	@Inject
	JsonMapper jsonMapper;
	@Inject
	WhisparNotifier whisparNotifier;
	@Inject
	WhisparManager whisparManager;
	@Inject
	ProfileService profileService;
	@Inject
	PushRegistrar registrar;
	@Inject
	SuggestionsManager suggestionsManager;

	/**
	 * Bound to the main looper, so work posted here runs on the UI thread rather than the thread
	 * that calls onMessageReceived.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate() {
		super.onCreate();

		// Fields are injected only after super.onCreate, so they are null before the service is
		// created.
		ApplicationComponentHolder.component.inject(this);
	}

	@Override
	public final void onMessageReceived(final String from, final Bundle data) {
		LOG.trace("Received message from {}: {}", from, data);

		final String compatible = data.getString("compatibleVersions");
		// A missing or empty field ends handling before anything else is parsed.
		if(compatible == null || compatible.equals("")) {
			LOG.error("Invalid compatible versions {}", compatible);
			return;
		}
		try {
			// Example: "[3,4]" parses to {3,4}. If CURRENT_VERSION is 4 the push goes on. If it is
			// 5 the client re-registers and drops the push.
			final Integer[] compatibleVersions = jsonMapper.readValue(
					compatible, Integer[].class);

			// ApiVersion.CURRENT_VERSION is this client's push version. Unless the server lists it,
			// the client registers again and this push is dropped.
			if(!Arrays.asList(compatibleVersions).contains(ApiVersion.CURRENT_VERSION)) {
				LOG.info("Current version {} is not compatible with the push versions {}",
						ApiVersion.CURRENT_VERSION, compatible);

				registrar.register ();

				return;
			}
		} catch(Exception e) {

			// Any parse failure, such as a string that is not an array, drops the message without
			// re-registering.
			LOG.error("Error while parsing compatible versions", e);
			return;
		}

		final GcmMessageData.GcmMessageType messageType = GcmMessageData.GcmMessageType.getById(data.getString("type"));
		// An unknown type id yields null here and ends handling.
		if(messageType == null) {
			LOG.info("Invalid GCM message received, unknown type: {}",
					data.getString("type"));
			return;
		}

		String receiverUserProfileKey = data.getString("receiverUserProfileKey");
		if(receiverUserProfileKey == null) {
			LOG.debug("No receiver profile key given? invalid GCM message was received.");
			return;
		}

		// Pushes that arrive while no profile is loaded are discarded, not queued.
		if(appContextManager.context == null || appContextManager.context.getProfile() == null) {
			LOG.debug("User is not logged in, ignoring GCM intent. {}", appContextManager.context);
			return;
		}

		if(!receiverUserProfileKey.equals(appContextManager.context.getProfile().getKey())) {
			LOG.debug(
					"GCM intent was meant for another user - maybe we recently switched user locally. {} vs {}",
					receiverUserProfileKey, appContextManager.context.getProfile().getKey());
			return;
		}

		// A break inside a case still reaches the refreshInfo step below; only the returns above
		// skip it.
		switch(messageType) {
		case NEW_SUGGESTIONS_AVAILBLE:

			LOG.warn("No longer supported message type {}", messageType);
			break;
		case CALL_INVITATION: {
			DirectCallService callService = directCallService;
			// The state is set before the invitation is parsed and the screen is started.
			callService.updateState(DirectCallService.CallState.AWAIT_ANSWER, null, null);

			String directCallJson = data.getString("directCall");
			// Parsed with callService.settings rather than this service's jsonMapper. The timeout
			// used below comes from this object, so it must not be null.
			callService.incomingDirectCall = callService.settings.readValue(directCallJson,
					DirectCallResponseDto.class);
			// elapsedRealtime counts from boot and is not affected by wall-clock changes.
			callService.invitationReceivedAt = SystemClock.elapsedRealtime();

			Intent intent = new Intent(callService.context, DirectCallIncomingActivity.class);
			// NEW_TASK is required to start an activity from a service context. CLEAR_TOP drops
			// any activities above an existing instance.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			callService.context.startActivity(intent);

			Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			callService.ringtone = RingtoneManager.getRingtone(callService.context, ringtoneUri);
			callService.ringtone.play();

			AudioManager audioManager = (AudioManager) callService.context
					.getSystemService(Context.AUDIO_SERVICE);
			DirectCallService.logger.info("ringer mode: {}", audioManager.getRingerMode());

			// vibrate unless the phone is on silent
			if(audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
				callService.vibrator = (Vibrator) callService.context
						.getSystemService(Context.VIBRATOR_SERVICE);
				if(callService.vibrator.hasVibrator()) {
					// Waits 0 ms, vibrates 500 ms, pauses 1000 ms. Repeat index 0 loops the
					// pattern until it is cancelled.
					long[] pattern = {0L, 500L, 1000L};
					callService.vibrator.vibrate(pattern, 0);
				}
			}

			// restart the invitation timeout
			callService.handler.removeCallbacks(callService.timeoutRunnable);
			// The old callback is removed first so that a repeated invitation leaves only one
			// pending timeout. postDelayed takes the invitation timeout in milliseconds.
			callService.handler.postDelayed(callService.timeoutRunnable,
					callService.incomingDirectCall.getInvitationTimeout());
		} break;
		case CALL_INVITATION_ANSWER: {
			DirectCallController controller = directCallController;
			String callKey = data.getString("directCallKey");
			// valueOf throws for a missing or unknown answerType, and nothing here catches it.
			CallAnswerTypeDto answerType = CallAnswerTypeDto.valueOf(data.getString("answerType"));
			DirectCallController.LOG.trace("Received call invitation answer of type {}", answerType);

			// An answer is applied only when its key matches the call this device is placing.
			// Anything else is logged as an error.
			if(controller.state.callResponse != null
					&& controller.state.callResponse.getCallKey().equals(callKey)) {
				if(answerType != CallAnswerTypeDto.ACCEPT) {
					// Example: DECLINE gives IDLE with DECLINED. Any other answer that is not
					// ACCEPT gives IDLE with OTHER.
					controller.updateState(OutgoingCallState.IDLE,
							answerType == CallAnswerTypeDto.DECLINE
							? CallStatus.DECLINED
							: CallStatus.OTHER);
					// Leaves the switch, so the wrong-key log below is reached only when the key
					// does not match.
					break;
				}

				// On accept, the order is: set the state, open the waiting screen, then start
				// polling with the stored call response.
				controller.updateState(OutgoingCallState.WAITING_FOR_CALL,
						CallStatus.OK);

				Intent intent = new Intent(this, DirectCallOutgoingWaitForCallActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

				controller.callService.startPolling(controller.state.callResponse,
						new OutgoingCallPollListener(controller));
				break;
			}

			DirectCallController.LOG.error("Received direct call answer for wrong key?! expected {} was {}",
					controller.state.callResponse, callKey);
		} break;
		case NEW_WHISPAR: {
			LOG.trace("Received new whispar.");

			final String whispar = data.getString("whispar");

			WhisparPushDto dto = jsonMapper.readValue(whispar,
					WhisparPushDto.class);

			// support for old format
			if(dto.getTotalIncomingWhisparCount() == null) {
				LOG.debug("received old whispar format, updating registration with the server");

				registrar.register ();
				break;
			}

			WhisparNotifier notifier = whisparNotifier;

			// silent whispars don't touch the stored notifications
			if(dto.getSilent() == null || !dto.getSilent()) {
				NewWhisparsNotifications notifications = notifier.loadNotifications();
				// A null result starts a fresh collection that holds only this whispar.
				if(notifications == null) {
					notifications = new NewWhisparsNotifications();
				}
				notifications.addWhispar(dto);
				notifier.saveNotifications(notifications);
				notifier.showNotification();
			}

			// Posted whether or not the whispar is silent, on the notifier's own main handler.
			notifier.mainHandler.post(new WhisparPushedRunnable(notifier, dto));
		} break;
		case ALERT_MESSAGE:

			final String notificationJson = data.getString("notification");
			// Parsed on the calling thread, while the queueing and notification work below is
			// deferred to the main looper.
			final AlertDto alert = jsonMapper.readValue(notificationJson, AlertDto.class);

			// we have to do the whole thing in the ui thread
			handler.post(new Runnable() {

				@Override
				public void run() {

					// LOGIN alerts are stored separately and never enter the queue. All other
					// alerts are appended to it and saved.
					if(alert.getDestination() == ScreenDto.LOGIN) {

						alertService.storeLoginNotification(alert);
					} else {

						AlertNotificationMessageService service = alertService;

						service.getNotificationQueue().add(alert);
						service.saveNotificationQueue();

						// When a registered listener matches, the alert stays queued for it and no
						// system notification is posted.
						if(service.listener != null && service.listener.matches()) {
							return;
						}
					}

					NotificationCompat.Builder builder = new NotificationCompat.Builder(
							GcmNotificationService.this)
							.setSmallIcon(R.drawable.ic_whispar_notification);
					builder.setColor(getResources().getColor(R.color.purple));
					builder.setSound(RingtoneManager.getDefaultUri(
							RingtoneManager.TYPE_NOTIFICATION)).setAutoCancel(true);
					// high priority
					builder.setPriority(1);
					builder.setContentTitle(alert.getSubject())
							.setContentText(alert.getBody())
							.setTicker(alert.getSubject());

					// create the destination
					Intent intent;
					if(alert.getDestination() == ScreenDto.LOGIN) {

						// A LOGIN alert signs the user out before the notification is shown, and
						// tapping it leads to onboarding.
						session.logout(TriggerHolder.Trigger.IMPLICIT);

						intent = new Intent(GcmNotificationService.this,
								OnboardingActivity.class);
					} else {

						intent = new Intent(GcmNotificationService.this,
								MainActivity.class);
					}

					intent.setAction("com.lorrafen.whispar.androidNOTIFICATION");
					intent.putExtra("notification", notificationJson);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					// Using the key's hashCode as the request code keeps PendingIntents for
					// different alerts apart. FLAG_UPDATE_CURRENT refreshes the extras when the
					// same key comes again.
					builder.setContentIntent(PendingIntent.getActivity(
							GcmNotificationService.this,
							alert.getKey().hashCode(),
							intent,
							PendingIntent.FLAG_UPDATE_CURRENT));

					// derive the tag from the key
					String tag = alert.getKey();

					NotificationManager notificationManager = (NotificationManager)
							getSystemService(Context.NOTIFICATION_SERVICE);

					LOG.debug("Showing notification with key/tag {}", tag);
					// Every alert uses the same id with its key as the tag. A repeated key
					// replaces its notification, while different keys stack.
					notificationManager.notify(tag,
							R.id.notification_received_notification,
							builder.build());
				}
			});
			break;
		case PROMPT:
			String promptJson = data.getString("prompt");

			PromptDto prompt = jsonMapper.readValue(promptJson, PromptDto.class);
			promptService.showPrompt (prompt);
			break;
		case PROFILE_COMPLETED_REVIEWED: {
			LOG.warn("No longer supported message type {}", messageType);
		} break;
		// Does nothing itself; the refresh work happens in the refreshInfo step below.
		case REFRESH_CACHE:

			break;
		default:
			LOG.error("Unsupported message type {}", messageType);

			break;
		}

		// read additional info about refreshing stuff
		final GcmRefreshCacheInfoDto refreshInfo = jsonMapper.readValue(
				data.getString("refreshInfo"), GcmRefreshCacheInfoDto.class);

		// A null result skips the refresh. Otherwise the listed caches are handled on the main
		// looper.
		if(refreshInfo != null) {

			// we have to do the whole thing in the ui thread
			handler.post(new Runnable() {

				@Override
				public void run() {
					LOG.debug("Refreshing caches. {}: {}",
							refreshInfo, refreshInfo.getRefreshTypes());

					for(RefreshCacheTypeDto cache : refreshInfo.getRefreshTypes()) {

						// Null entries are skipped, and types without a case below are ignored.
						if(cache != null) {

							switch(cache) {
							case ALL_PROFILES:

								session.clearCaches();
								break;
							case CONTEXT:

								profileService.loadContext();
								break;
							case SUGGESTIONS:
								suggestionsManager.clearSuggestions ();
								break;
							case WHISPARS:
								whisparManager.refreshContactLists ();
								break;
							}
						}
					}
				}
			});
		}
	}
}
