/*
 * Builds up a server-side list page by page and notifies listeners whenever its state or contents
 * change. scheduleLoad posts a LoadTask, which marks the loader LOADING and calls the subclass's
 * createRequest with parameters from createParams. The response must come back through
 * onPageLoaded, which appends the page and sets WAITING, FINISHED or ERROR. currentRequest ties a
 * running fetch to the loader so removeItem and reset can cancel it.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.generic.PageDto;

import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.util.MessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PagedLoader<T> {
    private static final Logger logger = LoggerFactory.getLogger(PagedLoader.class);

    public static enum LoadState {
        INIT,
        WAITING,
        ERROR,
        LOADING, FINISHED;

        public final boolean canLoadMore() {
            return this == INIT || this == WAITING;
        }
    }


    /**
     * Taken from the until value of the last accepted page and sent back as the until parameter;
     * it is null before the first page and after reset.
     */
    protected Long cursor;
    protected int totalEntries = 0;
    protected final List<T> items = new ArrayList<>();

    private final List<Listener> listeners = new ArrayList<>();

    public LoadState state = LoadState.INIT;

    protected PagedLoader() {
    }

    public void scheduleLoad() {
        MessageUtils.post(LoadTask.of(this));
    }


    /**
     * Only INIT and ERROR trigger a load, so a WAITING loader needs an explicit scheduleLoad to
     * fetch more pages.
     */
    public final void loadIfNeeded() {
        if (state == LoadState.INIT || state == LoadState.ERROR) {
            scheduleLoad();
        }
    }

    /**
     * Removes the item from the result list, and adjusts counters.
     * Will cancel a running fetch, if running.
     */
    public boolean removeItem(T item) {
        // The running fetch was built with the old offset, so it is dropped. Moving LOADING to
        // WAITING lets the next scheduleLoad start again from the new item count.
        cancelRequest();
        if (this.state == LoadState.LOADING) {
            this.state = LoadState.WAITING;
        }
        boolean removed = this.items.remove(item);
        if (removed) {
            this.totalEntries--;
            notifyListeners();
        }
        return removed;
    }

    /**
     * Will reset loading state and list.
     */
    public boolean reset() {
        // Read before the state is forced back to INIT, so the return value tells whether anything
        // had been loaded or attempted.
        boolean active = this.state != LoadState.INIT;
        cancelRequest();
        this.cursor = null;
        this.totalEntries = 0;
        this.items.clear();
        this.state = LoadState.INIT;

        notifyListeners();
        if (active) {
            notifyListeners();
        }

        return active;
    }

    private void cancelRequest() {
        if (currentRequest != null) {
            logger.debug("canceling running request");
            FutureHolder holder = currentRequest;
            if (holder.future != null) {
                holder.future.cancel(true);
                holder.future = null;
            }
            currentRequest = null;
        }
    }

    /**
     * Generates the parameters to be sent in the next request.
     */
    synchronized Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        // The offset is the number of items already held: after two full pages of 50, the next
        // request asks for offset 100 with limit 50.
        params.put("offset", this.items.size());
        params.put("limit", 50);

        if (this.cursor != null)
            params.put("until", this.cursor);
        return params;
    }

    /**
     * Creates a request.
     *
     * @param params the parameters
     * @return a new request.
     */
    public abstract FutureHolder createRequest(Map<String, Object> params);


    FutureHolder currentRequest;


    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }


    // LISTENERS

    public void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onChanged(this);
        }
    }

    @SuppressWarnings("unchecked")
    public final void onPageLoaded(ApiResponse<? extends PageDto<?>, ?> data, List<T> items) {
        this.currentRequest = null;
        if (data.isSuccess()) {
            PageDto<?> tag = data.successData;
            // A page whose offset does not match the current item count is not appended, and
            // items, cursor and state stay as they were. Listeners are still notified.
            if (tag.getOffset() == this.items.size()) {
                this.cursor = tag.getUntil();
                this.totalEntries = tag.getTotalEntries();
                this.items.addAll(items);
                // With totalEntries 120, two pages give 100 < 120 and WAITING; a third page of 20
                // reaches 120 and sets FINISHED.
                if (this.items.size() >= this.totalEntries) {
                    this.state = LoadState.FINISHED;
                } else {
                    this.state = LoadState.WAITING;
                }
            }
        } else {
            if (data.isValidationFailed()) {
                logger.error("Unexpected validation error while fetching page of list. {}", data);
            }
            this.state = LoadState.ERROR;
        }

        this.notifyListeners();
    }


    /* utility methods */

    public List<T> getItems() {
        return items;
    }


    /**
     * Listeners to notify when the load status or the contents of the loader changed.
     */
    public static interface Listener {
        public void onChanged(PagedLoader<?> loader);
    }
}
