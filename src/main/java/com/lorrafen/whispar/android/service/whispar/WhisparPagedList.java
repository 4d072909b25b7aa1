/*
 * Holds the whispar conversation with one profile as three lists shown through one combined list.
 * The first holds local entries for send tasks still running. The second holds remote entries
 * added after a send succeeds or a push arrives. The third holds the pages loaded from the server
 * through PagedLoader. Task-manager listeners move a send from local to remote when its task
 * completes, and they reapply listened-to state. Page loads record the last-read key and unread
 * count, which cancelRequest uses to mark the thread as read on the server.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.whispar.ThreadDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPageDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPushDto;

import com.google.common.collect.Lists;
import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.service.FutureHolder;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.profile.ProfileBinding;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.taskdata.ListenedToTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendWhisparTaskData;
import com.lorrafen.whispar.android.util.collection.ConcatenatedList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WhisparPagedList extends PagedLoader {

	private static final Logger logger4 = LoggerFactory.getLogger(WhisparPagedList.class);

	/**
	 * Local entries are kept newest first: the constructor loads the existing tasks, and each new
	 * send task is inserted at index 0.
	 */
	final List<WhisparEntry> localEntries = new ArrayList<>();
	final List<WhisparEntry> remoteEntries = new ArrayList<>();
	
	/**
	 * Built over localEntries, remoteEntries and the loaded items, in that order; getItems returns
	 * it, so callers see pending sends before remote ones.
	 */
	private final ConcatenatedList<WhisparEntry> combinedEntries = new ConcatenatedList<>(Lists.newArrayList(localEntries, remoteEntries, items));

	private TaskManager taskManager;
	private String profileKey;
	private final ApiCaller apiCaller;
	private WhisparThreadList loader;
	private WhisparDtoBuilder mapper;
	private WhisparManager store;
	/**
	 * Set from the offset-0 page only while it is null; reset clears both this and unreadCount, so
	 * the next first page sets them again.
	 */
	String lastReadKey;
	long unreadCount = 0;
	
	public WhisparPagedList(WhisparManager whisparStore, TaskManager taskManager, ApiCaller apiCaller, WhisparThreadList service, WhisparDtoBuilder mapper, String profileKey) {
		this.taskManager = taskManager;
		this.apiCaller = apiCaller;
		this.loader = service;
		this.mapper = mapper;
		this.profileKey = profileKey;
		this.store = whisparStore;

		{
			List<WhisparEntry> localEntries = mapper.toListItems(taskManager.getTasksByTag(WhisparManager.whisparTag(profileKey)));

			this.localEntries.clear();
			this.localEntries.addAll(localEntries);

			notifyListeners();
		}
		
		taskManager.addTaskAddedListener(new MainThreadSubject() { 
			@Override
            public final void onEvent(Object payload) {
				TaskManager.TaskAddedEvent event = (TaskManager.TaskAddedEvent)payload;
				if( event.task.data instanceof SendWhisparTaskData && profileKey.equals(((SendWhisparTaskData)event.task.data).getProfileKey()) ) {
					logger4.debug("prepending local list entry for task {}", event.task);
					localEntries.add(0, mapper.toListItem(event.task));
					notifyListeners();
				}
				// A listened-to task for this profile reapplies every listened-to task of the
				// profile to all three lists, not only the new task.
				if( event.task.data instanceof ListenedToTaskData && ((ListenedToTaskData)event.task.data).getProfileKey().equals(profileKey) ) {
					WhisparDtoBuilder.applyListenedTo(taskManager.getTasksByTag(WhisparManager.listenedToTag(profileKey)), combinedEntries);
				}
            }
		});
		
		taskManager.addTaskCompletedListener(new MainThreadSubject() { 
			@Override
            public final void onEvent(Object payload) {
				TaskManager.TaskCompletedEvent event = (TaskManager.TaskCompletedEvent)payload;
				if( event.task.data instanceof SendWhisparTaskData && profileKey.equals(((SendWhisparTaskData)event.task.data).getProfileKey()) ) {
					logger4.debug("removing local list entry for task {}", event.task);
					WhisparEntry localEntry = null;
					for( WhisparEntry item : localEntries ) {
						// Local entries are matched by task equality; a completion with no
						// matching entry is only logged.
						if( item.task.equals(event.task) ) { localEntry = item; break; }
					}
					if( localEntry == null ) {
						logger4.warn("couldn't find local entry for task {}", event.task);
					}
						
					// On success the local entry is swapped for the server's whispar; any other
					// outcome just drops the local entry, and listeners are notified only if
					// something was removed.
					if( localEntry != null && event.outcome == TaskManager.Outcome.SUCCEEDED ) {
						@SuppressWarnings("unchecked")
						ApiResponse<WhisparDto, ?> response = (ApiResponse<WhisparDto, ?>)event.result;
						// A successful send must carry a WhisparDto payload; anything else throws
						// rather than inserting a wrong entry.
						if( response.successData == null || !WhisparDto.class.isAssignableFrom(response.successData.getClass()) ) {
							throw new IllegalStateException("Bug: SendWhisparTaskData tasks must have an ApiResponse<WhisparDto, ?> as task result when successful.");
						}
						WhisparEntry remoteEntry = WhisparDtoBuilder.wrap(response.successData);
						replaceEntry(localEntry, remoteEntry);
					}else {
						if( localEntry != null && localEntries.remove(localEntry) ) {
							notifyListeners();
						}
					}
				}
            }
		});
		
	}
	
	@Override
	public final FutureHolder createRequest(final Map params) {
		ApiRequest request = new ApiRequest();
		request.method = ApiCaller.HttpMethod.GET;
		request.path = "/api/thread/" + profileKey + "/whispar";
		request.queryParams = params;
		com.google.common.util.concurrent.ListenableFuture future = apiCaller.sendAndParse(request.bind(new WhisparManager.WhisparPageResponse()));
		
		com.google.common.util.concurrent.Futures.addCallback(future, new ApiResponseCallback() {
			@Override
			public final void onSuccess(BaseApiResponse result) {
				WhisparManager.WhisparPageResponse response = (WhisparManager.WhisparPageResponse) result;
				
				if( response.isSuccess() ) {
					WhisparPageDto page = response.successData;
					// Later pages never overwrite the read state; an offset-0 page does so again
					// only while lastReadKey is null, e.g. after reset.
					if( page.getOffset() == 0 && lastReadKey == null ) {
						lastReadKey = page.getLastReadWhisparKey();
						unreadCount = page.getUnreadWhisparsCount();
					}
				}
				List<WhisparEntry> pageEntries = null;
				if( response.isSuccess() ) {
					List<WhisparDto> data = response.successData.getData();
					pageEntries = new ArrayList<>(data.size());
					for( WhisparDto dto : data ) {
						pageEntries.add(WhisparDtoBuilder.wrap(dto));
					}
				}
				onPageLoaded(response, pageEntries);
			
				// Reapplied after each page, so entries from the new page also get the listened-to
				// state of pending tasks.
				WhisparDtoBuilder.applyListenedTo(taskManager.getTasksByTag(WhisparManager.listenedToTag(profileKey)), combinedEntries);
			}
		});
		
		return new FutureHolder(future);
	}

	
	@Override
	public final List<WhisparEntry> getItems() {
		return combinedEntries;
	}
	
	public final void replaceEntry(WhisparEntry oldEntry, WhisparEntry newEntry) {
		int existingIndex = localEntries.indexOf(oldEntry);
		if( existingIndex != -1 ) {
			// With no cursor once loading has started, the new whispar is not inserted; instead
			// the list is reset and reloaded from the server.
			boolean requiresNextPage = this.cursor == null && this.state != LoadState.INIT;
			if( requiresNextPage ) {
				reset();
				scheduleLoad();
			}else {
				remoteEntries.add(0, newEntry);
			}
			
			localEntries.remove(existingIndex);
			notifyListeners();
		}
	}
	
	public final void addPushedWhispar(WhisparPushDto whisparDto) {
		WhisparEntry newEntry = new WhisparEntry(whisparDto.getWhispar(), null);

		// A push is inserted only if it is newer than the cursor, compared with
		// getDeliveredAt().getTime(). E.g. with cursor 1000, delivered 1500 prepends the entry and
		// raises unreadCount by one, while delivered 900 adds nothing. With no cursor, the list
		// reloads instead.
		if( this.cursor == null ) {
			reset();
			scheduleLoad();
		}else {
			if( newEntry.whispar.getDeliveredAt().getTime() > this.cursor ) {
				remoteEntries.add(0, newEntry);
				this.unreadCount++;
			}
		}

		notifyListeners();
	}

	@Override
	public final boolean reset() {
		// Returns true when there were remote entries to clear or the base reset acted. Listeners
		// are notified here only if remote entries were cleared and the base did nothing.
		boolean wasEmpty = remoteEntries.isEmpty();
		remoteEntries.clear();
		lastReadKey = null;
		unreadCount = 0;
		boolean resetDone = super.reset();
		
		if( !resetDone && !wasEmpty ) {
			notifyListeners();
		}
		
		return !wasEmpty || resetDone;
	}

	public final void cancelRequest() {
		WhisparEntry lastRemoteEntry = null;
		// Picks the first remote entry that has a key, else the first loaded item; if there is
		// neither, nothing happens.
		for( WhisparEntry entry : remoteEntries ) {
			if( entry.whispar.getKey() != null ) { lastRemoteEntry = entry; break; }
		}
		if( lastRemoteEntry == null && items.size() > 0 ) lastRemoteEntry = (WhisparEntry) items.get(0);
		if( lastRemoteEntry == null ) return;
		
		// Marks the thread as read up to this whispar, but only when there is something unread.
		WhisparDto whispar = lastRemoteEntry.whispar;
		// Read state is taken from, and written to, the store's session for this profile, which
		// may be a different instance from this one.
		WhisparPagedList pagedList = store.sessionFor(profileKey);
		if( !whispar.getKey().equals(pagedList.lastReadKey) && pagedList.unreadCount > 0 ) {
			store.apiCaller.enqueue(new ApiRequest(ApiCaller.HttpMethod.PUT, "/api/thread/" + profileKey + "/read/" + whispar.getKey()));
			pagedList.lastReadKey = whispar.getKey();
			pagedList.unreadCount = 0;
			// Cached thread objects for the profile also get an unread count of zero before the
			// store recomputes its totals.
			for( ProfileBinding binding : store.profileCache.getContainers(profileKey) ) {
				Object value = binding.value;
				if( value instanceof ThreadDto ) {
					((ThreadDto) value).setUnreadWhisparsCount(0L);
				}
			}
			store.updateCounts();
		}
	}

	/**
	 * Single items cannot be removed; entries change through task events, replaceEntry, pushes,
	 * page loads and reset.
	 */
	@Override
	public final boolean removeItem(Object item) {
		throw new UnsupportedOperationException("remove entry not supported on whispar paged list");
	}
}
