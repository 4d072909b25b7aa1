/*
 * Keeps one paged list of conversation threads, accepted or requested by mode, loaded from the
 * thread API, plus a derived view list that the UI reads. items holds the loaded entries;
 * rebuildEntries copies them into threadEntries, replacing any contact that has queued send tasks
 * with a preview built from its last task, sorts them newest-first with hidden contacts last, and
 * notifies listeners, which recomputes hiddenStartIndex. Task queue events, incoming pushes and
 * contact changes all end in rebuildEntries or reset, and a successful send or an accepted push
 * moves the paging cursor to the newest delivery time.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;
import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ThreadDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ThreadPageDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ThreadTypeDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparContextDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparNotificationDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPushDto;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.FutureHolder;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.ProfileCache;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.taskdata.ListenedToTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendWhisparTaskData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WhisparThreadList
  extends PagedLoader<ThreadListEntry>
{
  private static final Logger log = LoggerFactory.getLogger(WhisparThreadList.class);
  /**
   * View list returned by getItems; rebuilt from items on every change and kept sorted with hidden
   * contacts at the end.
   */
  private final List<ThreadListEntry> threadEntries = new ArrayList<ThreadListEntry>(30);
  public ContactListMode mode;
  private WhisparManager store;
  private TaskManager taskQueue;
  private ProfileCache profileCache;
  private SuggestionsManager contactCache;
  private final ApiCaller apiCaller;
  private WhisparDtoBuilder dtoBuilder;
  /**
   * Per-contact whispar lists keyed by contact key, used to prepend a synthetic entry when a
   * suggestion is accepted.
   */
  private final Map<String, WhisparPagedList> contactsByKey;
  // number of visible entries before the first hidden one
  public int hiddenStartIndex = 0;
  
  @Override
  public void scheduleLoad() {
    super.scheduleLoad();
  }
  
  public WhisparThreadList(WhisparManager store, SuggestionsManager contactCache, TaskManager taskQueue, ProfileCache profileCache, ApiCaller apiCaller, WhisparDtoBuilder dtoBuilder, Map<String, WhisparPagedList> contactsByKey, ContactListMode mode)
  {
    this.store = store;
    this.taskQueue = taskQueue;
    this.profileCache = profileCache;
    this.contactCache = contactCache;
    this.apiCaller = apiCaller;
    this.dtoBuilder = dtoBuilder;
    this.contactsByKey = contactsByKey;
    this.mode = mode;
    // Send tasks added to the queue show up at once as pending previews; listened-to tasks reapply
    // all listenedTo-tagged dates to the current view entries.
    taskQueue.addTaskAddedListener(new MainThreadSubject() {
      @Override
      public final void onEvent(Object event) {
        TaskManager.TaskAddedEvent addedEvent = (TaskManager.TaskAddedEvent) event;
        if ((addedEvent.task.data instanceof SendWhisparTaskData))
          WhisparThreadList.this.rebuildEntries();
        if ((addedEvent.task.data instanceof ListenedToTaskData))
          WhisparDtoBuilder.applyListenedTo(WhisparThreadList.this.taskQueue.getTasksByTag("listenedTo"), WhisparThreadList.this.threadEntries);
      }
    });
    taskQueue.addTaskCompletedListener(new MainThreadSubject() {
      @Override
      public final void onEvent(Object event) {
        TaskManager.TaskCompletedEvent completedEvent = (TaskManager.TaskCompletedEvent) event;
        if ((completedEvent.task.data instanceof SendWhisparTaskData)) {
          // On success the server's whispar replaces the preview in the matching loaded entry and
          // its send task is cleared. If no loaded entry has that contact, the whole list is
          // reset.
          if (completedEvent.outcome == TaskManager.Outcome.SUCCEEDED) {
            ApiResponse response = (ApiResponse)completedEvent.result;
            Task task = completedEvent.task;
            WhisparDto whispar = (WhisparDto)response.successData;
            String profileKey = ((SendWhisparTaskData)task.data).getProfileKey();
            ThreadListEntry updatedEntry = null;
            Iterator<ThreadListEntry> iterator = WhisparThreadList.this.items.iterator();
            while (iterator.hasNext()) {
              ThreadListEntry entry = iterator.next();
              if (profileKey.equals(entry.getContactKey())) {
                entry.sendTask = null;
                entry.thread.setWhispars(Collections.singletonList(whispar));
                updatedEntry = entry;
                break;
              }
            }
            if (updatedEntry == null) {
              WhisparThreadList.this.reset();
              return;
            }
            // The cursor moves to the new whispar's delivery time, or is cleared when it has none.
            Date deliveredAt = ((WhisparDto)updatedEntry.thread.getWhispars().get(0)).getDeliveredAt();
            if (deliveredAt != null) {
              WhisparThreadList.this.cursor = Long.valueOf(deliveredAt.getTime());
            }
            else {
              WhisparThreadList.this.cursor = null;
            }
            WhisparThreadList.this.rebuildEntries();
          } else if (completedEvent.outcome == TaskManager.Outcome.FAILED) {
            WhisparThreadList.this.rebuildEntries();
          }
        }
      }
    });
  }
  
  private void rebuildEntries() {
    // Without any whispar-tagged task the view is a plain copy of items.
    this.threadEntries.clear();
    if (this.taskQueue.getTasksByTag("whispar").isEmpty()) {
      this.threadEntries.addAll(this.items);
    } else {
      for (ThreadListEntry entry : this.items) {
        ThreadDto thread = entry.thread;
        // Per-contact tasks; only the last one is previewed. A new ThreadDto carries it with the
        // same contact and unread count, so the loaded entry itself stays unchanged and is used
        // again once the contact has no tasks.
        List tasks = this.taskQueue.getTasksByTag(WhisparManager.whisparTag(thread.getContact().getKey()));
        if (!tasks.isEmpty()) {
          Task lastTask = (Task)tasks.get(tasks.size() - 1);
          WhisparDtoBuilder builder = this.dtoBuilder;
          ProfileResponseDto contact = thread.getContact();
          long unreadCount = thread.getUnreadWhisparsCount();
          WhisparDto whispar = builder.buildDto(lastTask);
          ThreadDto pendingThread = new ThreadDto();
          pendingThread.setWhispars(Collections.singletonList(whispar));
          pendingThread.setUnreadWhisparsCount(unreadCount);
          pendingThread.setContact(contact);
          ThreadListEntry pendingEntry = new ThreadListEntry(pendingThread, lastTask);
          this.threadEntries.add(pendingEntry);
        } else {
          this.threadEntries.add(entry);
        }
      }
    }
    // Reverse natural order puts visible before hidden, pending before settled, then newest
    // delivery first. Example: A visible and delivered at time 200, B hidden, C visible with a
    // pending task gives C, A, B and hiddenStartIndex 2.
    Collections.sort(this.threadEntries, Collections.reverseOrder());
    notifyListeners();
  }
  
  public void onWhisparPushed(WhisparPushDto push) {
    long deliveredTime = push.getWhispar().getDeliveredAt().getTime();
    String contactKey = push.getOtherProfile().getKey();
    ProfileResponseDto otherProfile = push.getOtherProfile();
    ContextDto currentContext = this.store.accountSettings.context;
    // The previous incoming total comes from the current context, or zero when there is none.
    long previousCount = 0L;
    if ((currentContext != null) && (currentContext.getTotalIncomingWhisparCount() != null))
      previousCount = currentContext.getTotalIncomingWhisparCount().longValue();
    // A push delivered before the cursor time is only handed to the contact's session; the list is
    // left as is.
    if ((this.cursor != null) && (this.cursor.longValue() > deliveredTime)) {
      this.store.sessionFor(contactKey).addPushedWhispar(push);
    } else {
      long totalCount = push.getTotalIncomingWhisparCount();
      AppContextManager accountSettings = this.store.accountSettings;
      ContextDto storedContext = accountSettings.storedContext;
      // The new incoming total is written to the stored context, when there is one, before the
      // sequence check.
      if (storedContext != null) {
        storedContext.setTotalIncomingWhisparCount(totalCount);
        accountSettings.setContext(storedContext);
      }
      this.profileCache.putProfile(otherProfile);
      // The list is updated in place only when the total grew by exactly one: previous 4 and
      // pushed 5 updates the entry, while pushed 6 or 4 goes to cancelRequest, and then the push
      // is not forwarded to the session.
      if (previousCount + 1L == push.getTotalIncomingWhisparCount().longValue()) {
        ThreadListEntry entryToUpdate = null;
        Iterator<ThreadListEntry> iterator = this.items.iterator();
        while (iterator.hasNext()) {
          ThreadListEntry entry = iterator.next();
          if (entry.thread.getContact().getKey().equals(contactKey)) {
            entryToUpdate = entry;
            break;
          }
        }
        log.debug("whisparContactEntryToUpdate, {}", entryToUpdate);
        if (entryToUpdate != null) {
          // A silent BLOCK push drops the contact's suggestion; the requested list removes the
          // contact, while other modes record the whispar and hide the contact, since
          // setContactHidden with false stamps hiddenAt.
          if ((push.getSilent()) && (push.getWhispar().getWhisparContext() != null) && (push.getWhispar().getWhisparContext() == WhisparContextDto.BLOCK))
          {
            log.debug("detected that is block silent push");
            this.contactCache.removeSuggestion(contactKey);
            if (this.mode == ContactListMode.WHISPAR_CONTACT_LIST_REQUESTED) {
              removeContact(contactKey);
            } else {
              applyNewWhispar(entryToUpdate, otherProfile, push.getWhispar());
              setContactHidden(contactKey, false);
            }
          } else {
            // Ordinary pushes update the entry and rebuild the view.
            applyNewWhispar(entryToUpdate, otherProfile, push.getWhispar());
            rebuildEntries();
          }
          this.cursor = Long.valueOf(deliveredTime);
        } else {
          // A push for a contact not in items resets the list.
          reset();
        }
        this.store.sessionFor(contactKey).addPushedWhispar(push);
        return;
      }
      cancelRequest();
    }
  }
  
  /**
   * Replaces the preview, adds one unread and sorts items ascending by compareByRecency; it does
   * not notify, so each caller follows with rebuildEntries or setContactHidden.
   */
  private void applyNewWhispar(ThreadListEntry entry, ProfileResponseDto profile, WhisparDto whispar) {
    entry.thread.setWhispars(Collections.singletonList(whispar));
    entry.thread.setUnreadWhisparsCount(entry.thread.getUnreadWhisparsCount() + 1L);
    this.profileCache.putProfile(profile);
    Collections.sort(this.items);
  }
  
  @Override
  public FutureHolder createRequest(Map params) {
    // Mutates the caller's parameter map to add the mode's list type.
    params.put("listType", this.mode.value);
    ApiCaller caller = this.apiCaller;
    ApiRequest request = new ApiRequest();
    request.method = ApiCaller.HttpMethod.GET;
    request.path = "/api/thread";
    request.queryParams = params;
    ListenableFuture future = caller.sendAndParse(request.bind(new WhisparManager.ThreadPageResponse()));
    Futures.addCallback(future, new ApiResponseCallback() {
      @Override
      public void onSuccess(BaseApiResponse baseResponse) {
        WhisparManager.ThreadPageResponse response = (WhisparManager.ThreadPageResponse)baseResponse;
        // On a successful page the threads' profiles are cached; on an unsuccessful one null
        // entries go to onPageLoaded.
        if (response.isSuccess()) {
          ThreadPageDto page = (ThreadPageDto)response.successData;
          WhisparThreadList.this.profileCache.putAll(page.getData());
        }
        WhisparThreadList threadList = WhisparThreadList.this;
        List<ThreadListEntry> entries;
        if (response.isSuccess()) {
          List<ThreadDto> threads = ((ThreadPageDto)response.successData).getData();
          entries = new ArrayList<ThreadListEntry>(threads.size());
          for (ThreadDto thread : threads) {
            entries.add(new ThreadListEntry(thread, null));
          }
        } else {
          entries = null;
        }
        // onPageLoaded runs first so the new page is in items before the view is rebuilt, and
        // listened-to dates are applied after the rebuild so they reach previews it just created.
        threadList.onPageLoaded(response, entries);
        WhisparThreadList.this.rebuildEntries();
        WhisparDtoBuilder.applyListenedTo(WhisparThreadList.this.taskQueue.getTasksByTag("listenedTo"), WhisparThreadList.this.threadEntries);
      }
    });
    return new FutureHolder(future);
  }
  
  @Override
  public boolean reset() {
    // Profiles of the current items are evicted before super.reset runs.
    List<ThreadListEntry> currentItems = this.items;
    logRemoved(currentItems);
    this.threadEntries.clear();
    // When the superclass reports true no extra notify happens here; either way the result is
    // true.
    if (super.reset()) {
      return true;
    }
    notifyListeners();
    return true;
  }
  
  @Override
  public void notifyListeners() {
    int i = 0;
    Iterator<ThreadListEntry> iterator = this.threadEntries.iterator();
    // Counts leading visible entries, which relies on threadEntries being sorted with hidden
    // contacts last; an empty view gives 0.
    while ((iterator.hasNext()) && (iterator.next().thread.getContact().getHiddenAt() == null)) {
      i++;
    }
    this.hiddenStartIndex = i;
    super.notifyListeners();
  }
  
  /**
   * Resets this list, then drops every profile session whose contact is in neither the accepted
   * nor the requested view list. If this list is one of those two, its own contacts no longer
   * count, since reset just emptied its view.
   */
  public boolean cancelRequest() {
    reset();
    WhisparManager manager = this.store;
    HashSet<String> contactKeys = new HashSet<String>();
    for (ThreadListEntry entry : manager.acceptedContactList.threadEntries) {
      contactKeys.add(entry.getContactKey());
    }
    for (ThreadListEntry entry : manager.requestedContactList.threadEntries) {
      contactKeys.add(entry.getContactKey());
    }
    manager.profileSessions.keySet().retainAll(contactKeys);
    return true;
  }
  
  /**
   * Appends to items and lets rebuildEntries place it by sort order.
   */
  private void addThread(ThreadDto thread) {
    ThreadListEntry entry = new ThreadListEntry(thread, null);
    this.items.add(entry);
    this.profileCache.putAll(Collections.singletonList(thread));
    rebuildEntries();
  }
  
  public void addSuggestedContact(ProfileResponseDto contact) {
    // In accepted mode a synthetic thread with zero unread is built whose whispar is stamped now,
    // so it sorts among the newest. MALE picks the male text; any other gender, including null,
    // picks the female one.
    if (this.mode.equals(ContactListMode.WHISPAR_CONTACT_LIST_ACCEPTED)) {
      ThreadDto thread = new ThreadDto();
      thread.setContact(contact);
      thread.setType(ThreadTypeDto.CONVERSATION);
      thread.setUnreadWhisparsCount(0L);
      String text = this.dtoBuilder.context.getString(thread.getContact().getGender() == GenderDto.MALE ? R.string.whispar_accepted_suggestion_male : R.string.whispar_accepted_suggestion_female);
      WhisparDto whispar = WhisparDtoBuilder.createTeaserDto(text, "whispars/accepted_suggestion.png");
      WhisparNotificationDto notification = new WhisparNotificationDto();
      notification.setText(text);
      notification.setIcon("whispars/accepted_suggestion.png");
      whispar.setNotification(notification);
      whispar.setDeliveredAt(new Date());
      thread.setWhispars(Collections.singletonList(whispar));
      WhisparPagedList pagedList = this.contactsByKey.get(contact.getKey());
      // An open whispar list for the contact gets the same preview at its top.
      if (pagedList != null) {
        WhisparEntry entry = new WhisparEntry(whispar, null);
        pagedList.remoteEntries.add(0, entry);
        pagedList.notifyListeners();
      }
      addThread(thread);
    } else {
      // In requested mode, accepting a suggestion takes the contact out of this list.
      removeContact(contact.getKey());
    }
  }
  
  public void removeContact(String contactKey) {
    log.debug("search the entry to remove");
    ThreadListEntry entryToRemove = null;
    Iterator<ThreadListEntry> iterator = this.items.iterator();
    while (iterator.hasNext()) {
      ThreadListEntry entry = iterator.next();
      // Only the first entry with that key is removed; with no match nothing changes and listeners
      // are not notified.
      if (contactKey.equals(entry.getContactKey())) {
        entryToRemove = entry;
        log.debug("find entry to remove");
        break;
      }
    }
    if (entryToRemove != null) {
      super.removeItem(entryToRemove);
      logRemoved(Collections.singletonList(entryToRemove));
      rebuildEntries();
    }
  }
  
  /**
   * true clears hiddenAt; false sets it to now, which hides the contact.
   */
  public void setContactHidden(String contactKey, boolean visible) {
    Iterator<ThreadListEntry> iterator = this.items.iterator();
    while (iterator.hasNext()) {
      ThreadListEntry entry = iterator.next();
      if (contactKey.equals(entry.getContactKey())) {
        entry.thread.getContact().setHiddenAt(visible ? null : new Date());
        // A contact that now ranks below the last loaded item is dropped from items while paging
        // is not FINISHED. The loop breaks right after, so the iterator is not used once the list
        // has changed.
        if ((entry.compareByRecency(this.items.get(this.items.size() - 1)) < 0) && (this.state != PagedLoader.LoadState.FINISHED))
          this.items.remove(entry);
        rebuildEntries();
        break;
      }
    }
  }
  
  /**
   * Evicts each entry's thread from the profile cache one at a time, logging each removed count at
   * trace level.
   */
  private void logRemoved(Collection<ThreadListEntry> entries) {
    Iterator<ThreadListEntry> iterator = entries.iterator();
    while (iterator.hasNext()) {
      ThreadListEntry entry = iterator.next();
      int removedCount = this.profileCache.removeAll(Collections.singletonList(entry.thread));
      log.trace("removed {} entries", Integer.valueOf(removedCount));
    }
  }
  
  @Override
  public List<ThreadListEntry> getItems() {
    return this.threadEntries;
  }
  
  public int countUnread() {
    int i = 0;
    int unreadCount = 0;
    Iterator<ThreadListEntry> iterator = this.threadEntries.iterator();
    // Counts threads, not messages, with unread whispars among at most the first 50 visible
    // entries, stopping at the first hidden one. Example: unread counts 3, 0, 1, then a hidden
    // entry with 5 gives 2.
    while ((iterator.hasNext()) && (i < 50)) {
      ThreadListEntry entry = iterator.next();
      if (entry.thread.getContact().getHiddenAt() != null)
        break;
      if (entry.thread.getUnreadWhisparsCount() > 0L)
        unreadCount++;
      i++;
    }
    return unreadCount;
  }
}
