/*
 * Coordinates the accepted and requested contact lists, the per-profile message sessions, and
 * outgoing whispar actions. Both thread lists and every WhisparPagedList share the profileSessions
 * map and the same ApiCaller, task queue and profile cache. The manager listens to both lists and
 * to network state: any list change recomputes unread counts and posts them on the event bus, and
 * a reconnect reloads the lists. Voicemail and asset sends go through the task queue or the
 * ApiCaller, and their denial reasons feed back into setBlocked or profile setup.
 */
package com.lorrafen.whispar.android.service.whispar;

import android.content.Context;

import at.lorrafen.t4d.shared.user.dto.asset.SendAssetDto;
import at.lorrafen.t4d.shared.user.dto.profile.AssetWhisparValidationErrorDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.SendVoicemailValidationErrorDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ThreadPageDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPageDto;

import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.events.ContactCountChangedEvent;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.ProfileCache;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.tasks.TaskCompletionListener;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.tasks.TaskResponseHandler;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendAssetTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendVoicemailTaskData;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The whispar manager is responsible for loading contact lists and messages.
 * The contact lists need to be kept in sync for message status changes.
 */
public class WhisparManager implements PagedLoader.Listener
{
	/**
	 * This logger is package-visible and is also used by VoicemailTaskExecutor.
	 */
	final static Logger logger = LoggerFactory
			.getLogger(WhisparManager.class);

	/**
	 * Keyed by profile key and filled lazily by sessionFor. The same map instance is handed to
	 * both thread lists, so they see every session the manager creates.
	 */
	final Map<String, WhisparPagedList> profileSessions = new HashMap<>();

	public MainThreadBusPoster eventBus;
	
	public ProfileCache profileCache;
	
	public ApiCaller apiCaller;
	
	public TaskManager taskQueue;
	
	private WhisparDtoBuilder whisparStore;
	
	ProfileService profileSetupNavigator;

	private Context context;
	
	public SuggestionsManager contactListStore;
	
	AppContextManager accountSettings;

	public final WhisparThreadList acceptedContactList;
	public final WhisparThreadList requestedContactList;
	
	/**
	 * totalCount is the sum of the last known unread counts of the two lists. Each per-list count
	 * keeps its old value while that list is still initialising or loading.
	 */
	public int totalCount = 0;
	private int acceptedCount = 0;
	private int requestedCount = 0;

	public WhisparManager(
			MainThreadBusPoster eventBus,
			KeyValueStore preferences,
			ProfileCache profileCache,
			final ApiCaller apiCaller,
			SuggestionsManager contactListStore,
			TaskManager taskQueue,
			WhisparDtoBuilder whisparStore,
			ProfileService profileSetupNavigator,
			NetworkMonitor connectionStatusMonitor,
			final AppContextManager accountSettings,
			final Context context
			)
	{
		this.eventBus = eventBus;
		this.preferences = preferences;
		this.profileCache = profileCache;
		this.apiCaller = apiCaller;
		this.taskQueue = taskQueue;
		this.whisparStore = whisparStore;
		this.profileSetupNavigator = profileSetupNavigator;
		this.context = context;
		this.contactListStore = contactListStore;
		this.accountSettings = accountSettings;
		
		// Both lists get the shared profileSessions map and differ only in their ContactListMode.
		this.acceptedContactList = new WhisparThreadList(this, contactListStore,
				taskQueue, profileCache, apiCaller, whisparStore, profileSessions,
				ContactListMode.WHISPAR_CONTACT_LIST_ACCEPTED);
		this.requestedContactList = new WhisparThreadList(this, contactListStore,
				taskQueue, profileCache, apiCaller, whisparStore, profileSessions,
				ContactListMode.WHISPAR_CONTACT_LIST_REQUESTED);
		
		// Only a transition reported as connected triggers a reload. Disconnects are ignored.
		MainThreadSubject connectionListener = new MainThreadSubject()
		{
			@Override
			public final void onEvent(Object event)
			{
				NetworkMonitor.ConnectionState state =
						(NetworkMonitor.ConnectionState) event;
				
				if (state.connected) {
					reloadContactLists();
				}
			}
		};
		connectionStatusMonitor.listeners.addListener(connectionListener);
		
		// Registered last, so each list change runs onChanged and refreshes the counts.
		acceptedContactList.addListener(this);
		requestedContactList.addListener(this);
	}
	
	/**
	 * The result is used as a task tag, so tasks for one profile can be grouped. For example,
	 * profile key "abc" gives "whispar_abc".
	 */
	public static String whisparTag(String profileKey) {
		return "whispar_" + profileKey;
	}
	
	public static String listenedToTag(String profileKey) {
		return "listenedTo_" + profileKey;
	}
	
	/**
	 * Reloads the requested list first, then the accepted list. Each list decides through
	 * loadIfNeeded whether a request is actually sent.
	 */
	public final void reloadContactLists()
	{
		requestedContactList.loadIfNeeded();
		acceptedContactList.loadIfNeeded();
	}
	
	/**
	 * Synchronized so that two callers asking for the same key get one shared WhisparPagedList.
	 * New sessions are tied to the accepted contact list.
	 */
	public final synchronized WhisparPagedList sessionFor(String profileKey)
	{
		WhisparPagedList result = profileSessions.get(profileKey);
		if (result == null) {
			result = new WhisparPagedList(this,
					taskQueue, apiCaller, acceptedContactList, whisparStore, profileKey);
			profileSessions.put(profileKey, result);
		}
		return result;
	}
	
	@Override
	public final void onChanged(PagedLoader<?> who)
	{
		updateCounts();
	}

	/**
	 * A list's count is refreshed only once it has left INIT and LOADING, so a list that is still
	 * loading never resets its count to a partial value. For example, if accepted counts 3 unread
	 * and requested is LOADING with an earlier count of 2, the event carries 5.
	 */
	final void updateCounts()
	{
		if (acceptedContactList.state != PagedLoader.LoadState.INIT &&
				acceptedContactList.state != PagedLoader.LoadState.LOADING) {
			acceptedCount = acceptedContactList.countUnread();
		}
		
		if (requestedContactList.state != PagedLoader.LoadState.INIT &&
				requestedContactList.state != PagedLoader.LoadState.LOADING) {
			requestedCount = requestedContactList.countUnread();
		}
		
		totalCount = acceptedCount + requestedCount;
		eventBus.post(new ContactCountChangedEvent(totalCount));
	}

	/**
	 * The task is tagged with the generic "voicemail" and "whispar" tags plus the profile-specific
	 * whisparTag. After queueing, changeVisibility is asked to hide the thread.
	 */
	public final void sendVoicemail(String profileKey, File file)
	{
		SendVoicemailTaskData data = new SendVoicemailTaskData(profileKey, file);
		
		HashSet<String> tags = Sets.newHashSet(
				"voicemail",
				"whispar",
				whisparTag(profileKey));
		taskQueue.submit(SendVoicemailTaskData.class, data, tags);
		
		changeVisibility(profileKey, true);
	}

	/**
	 * Does nothing for a profile missing from the cache. true stamps blockedAt and false stamps
	 * wasBlockedAt, each with the current time, and the profile is written back.
	 */
	final void setBlocked(String profileKey, boolean blocked)
	{
		ProfileResponseDto profile = profileCache.getProfile(profileKey);
		if (profile == null)
			return;
		
		if (blocked) {
			profile.setBlockedAt(new Date());
		} else {
			profile.setWasBlockedAt(new Date());
		}

		profileCache.putProfile(profile);
	}

	/**
	 * hideThread runs only when hiddenAt agrees with the request: hide with hiddenAt set, or
	 * unhide with hiddenAt null. Since hideThread clears hiddenAt on hide, a second hide call for
	 * the same profile finds hiddenAt null and does nothing. A profile missing from the cache is
	 * only logged.
	 */
	public final void changeVisibility(String profileKey, boolean hide)
	{
		ProfileResponseDto profile = profileCache.getProfile(profileKey);
		if (profile == null) {
			logger.error("Try to change the visibility of a profile that is not cached : profileKey: {}", profileKey);
		} else {
			if (hide && profile.getHiddenAt() != null || !hide && profile.getHiddenAt() == null) {
				hideThread(profileKey, hide);
			}
		}
	}
	
	/**
	 * Maps the asset type to an endpoint suffix and sends the asset name as the body. For example,
	 * key "abc" with STICKER posts to "/api/profile/abc/sticker". Any other asset type throws
	 * IllegalArgumentException before a request is made.
	 */
	public final void executeSendAsset(Task<SendAssetTaskData> task, TaskCompletionListener
			listener)
	{
		logger.debug("executing send asset task {}", task);
		SendAssetTaskData data = task.data;
		String profileKey = data.getProfileKey();
		String url = "/api/profile/" + profileKey + "/";

		final String path;
		final SendAssetDto dto;
		switch (data.getAssetType()) {
		case SOUND:
			path = url + "sound";
			dto = new SendAssetDto(data.getAssetName());
			break;
		case STICKER:
			path = url + "sticker";
			dto = new SendAssetDto(data.getAssetName());
			break;
		case SUGGESTION_QUESTION:
			path = url + "suggestionQuestion";
			dto = new SendAssetDto(data.getAssetName());
			break;
		default:
			throw new IllegalArgumentException("Unsupported asset type " +
					data.getAssetType());
		}
		
		ApiRequest requestBuilder =
				new ApiRequest(ApiCaller.HttpMethod.POST, path);
		requestBuilder.body = dto;
		
		ListenableFuture future =
				apiCaller.sendAndParse(requestBuilder.bind(
						new AssetWhisparResponse()));
		
		TaskResponseHandler responseHandler =
				new TaskResponseHandler<>(listener);
		// The AssetSendCallback fallback carries the profile key, so a denial reason in the
		// response can be applied to this profile.
		responseHandler.fallback = new AssetSendCallback(this, profileKey);
		
		Futures.addCallback(future, responseHandler);
	}
	
	/**
	 * Sends DELETE to hide and PUT to unhide. The request is only enqueued, and both contact lists
	 * and the cached profile are updated right away, without waiting for the server's answer.
	 */
	public final void hideThread(String profileKey, boolean hide)
	{
		ApiCaller.HttpMethod method;
		if (hide) {
			method = ApiCaller.HttpMethod.DELETE;
		} else {
			method = ApiCaller.HttpMethod.PUT;
		}
		
		ApiRequest builder = new ApiRequest();
		builder.method = method;
		builder.path = "/api/thread/" + profileKey + "/hide";
		apiCaller.enqueue(builder);
		
		acceptedContactList.setContactHidden(profileKey, hide);
		requestedContactList.setContactHidden(profileKey, hide);

		ProfileResponseDto profile = profileCache.getProfile(profileKey);
		if (profile != null) {
			// hide sets hiddenAt to null and unhide stamps the current time, which is the state
			// changeVisibility tests against.
			profile.setHiddenAt(hide ? null : new Date());
			profileCache.putProfile(profile);
		}
	}
	
	/**
	 * Stops any in-flight list requests and then recomputes counts from the lists' current state.
	 */
	public final void refreshContactLists()
	{
		acceptedContactList.cancelRequest();
		requestedContactList.cancelRequest();
		updateCounts();
	}
	
	private KeyValueStore preferences;
	/**
	 * These response types bind each endpoint's success DTO and validation-error DTO for
	 * ApiCaller.sendAndParse.
	 */
	public static final class VoicemailResponse extends
			ApiResponse<WhisparDto, SendVoicemailValidationErrorDto> {}
	public static final class ListenResponse extends ApiResponse<Void, Void> {}
	public static final class ThreadPageResponse extends ApiResponse<ThreadPageDto,
			Void> {}
	public static final class WhisparPageResponse extends ApiResponse<WhisparPageDto, Void> {}
	public static final class AssetWhisparResponse extends ApiResponse<WhisparDto,
			AssetWhisparValidationErrorDto> {}

}
