package com.lorrafen.whispar.android.service.api;

import android.support.annotation.Keep;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles sending and persisting requests that were unsuccessful due to connection errors.
 * A request stays in the queue only as long as sending it ends in a connection error; any other
 * response of the server removes it from the queue.
 *
 * To try to resend all requests at any given time call flushPersistentRequests().
 * Automatically calls flushPersistentRequests() after calling enqueue() to try sending
 * the request right after putting it into the queue.
 *
 * Each request in the queue is represented by two parts: the
 * ApiRequest object that contains the HTTP request details and an optional requestName
 * that is handed to the ApiResponseListener instances together with the response.
 */
public class ApiCallerRequestQueue {
    private static final Logger logger = LoggerFactory.getLogger(ApiCallerRequestQueue.class);

    private ApiCaller apiCaller;
    private ApiEventDispatcher dispatcher;
    private KeyValueStore storage;
    private ObjectMapper objectMapper;

    /**
     * Queue order is send order, and index 0 is the request being sent. Every change is written to
     * storage through saveRequests() so that the stored list matches this list.
     */
    public List<QueuedRequest> requests = new LinkedList<>();

    ApiCallerRequestQueue(ApiCaller apiCaller, ApiEventDispatcher dispatcher, KeyValueStore storage, ObjectMapper objectMapper) {
        this.apiCaller = apiCaller;
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.objectMapper = objectMapper;

        // Requests stored by an earlier run are restored here but not sent. Sending starts with
        // the next flushPersistentRequests() or enqueue().
        loadRequests();
    }

    /**
     * Not null only while a flush is running. It is cleared when that flush ends either way, so
     * the next call starts a new flush.
     */
    private ListenableFuture<Boolean> flushFuture = null;

    /**
     * Starts the sending process of all requests currently in the queue. If the flush is
     * already in progress, it returns the existing future of that process.
     * @return Future of the flush process.
     */
    final synchronized ListenableFuture<Boolean> flushPersistentRequests() {
        // Handing back the running flush keeps two chains from sending the same head request at
        // the same time.
        if(flushFuture != null) {
            return flushFuture;
        }
        ListenableFuture<Boolean> future = sendPersistentRequests();
        // This must be set before the callback is added. The callback can run at once for a future
        // that is already done, such as the immediate true of an empty queue. Setting the field
        // after it would leave a finished flush stored for good.
        flushFuture = future;
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public final void onSuccess(Object result) {
                clearFlushFuture();
                // A request added after the chain found the queue empty has not been sent yet.
                if(Boolean.TRUE.equals(result)) {
                    synchronized(ApiCallerRequestQueue.this) {
                        if(!requests.isEmpty()) {
                            flushPersistentRequests();
                        }
                    }
                }
            }

            @Override
            public final void onFailure(Throwable t) {
                clearFlushFuture();
            }
        });
        return future;
    }

    private synchronized void clearFlushFuture() {
        flushFuture = null;
    }

    /**
     * Actual sending process that is used by flushPersistentRequests() to send all requests.
     * Sends only one request at a time and recursively continues with the next
     * @return Future that is true once the queue is empty and false if a connection error stopped the flush
     */
    private synchronized ListenableFuture<Boolean> sendPersistentRequests() {
        logger.debug("Sending {} persistent requests", requests.size());
        // An empty queue ends the flush with true, which is also how every chain that drains the
        // queue ends.
        if(requests.isEmpty()) {
            return Futures.immediateFuture(true);
        }

        // The head stays in the list while it is in flight. It is removed only after a response
        // other than a connection error, so it survives in storage if the app stops mid-send.
        final QueuedRequest queued = requests.get(0);
        final ApiEventDispatcher eventDispatcher = dispatcher;

        // Only sending the first request, the next one is sent recursively once it has been handled.
        ListenableFuture<RawApiResponse> future = apiCaller.executeRequest(queued.request);
        return Futures.transformAsync(future, new AsyncFunction<RawApiResponse, Boolean>() {
            @Override
            public final ListenableFuture<Boolean> apply(final RawApiResponse response) {
                // Only a connection error keeps the request for a later attempt, any other response drops it
                if(response.isConnectionError()) {
                    // Server still can't be reached, abort for now
                    logger.debug("Connection error while sending persistent request {}", queued);
                    // False ends the chain. The head and every request behind it stay queued and
                    // stored for the next flush.
                    return Futures.immediateFuture(false);
                } else {
                    if(response.isSuccess()) {
                        logger.debug("Successfully flushed persistent request {}", queued);
                    } else {
                        logger.debug("Persisted request {} failed for unclear reason. Not trying again {}", queued);
                    }

                    // Call (custom) dispatch if required
                    if(queued.requestName != null) {
                        // Listeners are called on the main thread, each through a fresh
                        // Provider.get(). Requests enqueued with a null name are sent without
                        // notifying anyone.
                        eventDispatcher.mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                for(Provider<? extends ApiResponseListener> listener : eventDispatcher.listeners) {
                                    listener.get().onResponse(queued.requestName, response);
                                }
                            }
                        });
                    }

                    // Removing and saving first makes the next step read the following request as
                    // index 0. Each step starts only when the previous response has arrived.
                    removeFirstRequest();
                    return sendPersistentRequests();
                }
            }
        });
    }

    private synchronized void removeFirstRequest() {
        requests.remove(0);
        saveRequests();
    }

    /**
     * The new request goes to the end. If a flush is already running, its chain reaches this
     * request because each step reads the current head.
     */
    public final synchronized void enqueue(ApiRequest request, String requestName) {
        requests.add(new QueuedRequest(request, requestName));
        saveRequests();
        flushPersistentRequests();
    }

    /**
     * The whole queue replaces the earlier entry under "persistentApiRequests". An empty queue is
     * stored as an empty list.
     */
    public final void saveRequests() {
        List<StoredRequest> storedRequests = new ArrayList<>(requests.size());
        for(QueuedRequest request : requests) {
            storedRequests.add(new StoredRequest(request, objectMapper));
        }
        StoredRequests requests = new StoredRequests();
        requests.requests = storedRequests;
        storage.putObject("persistentApiRequests", requests);
    }

    /**
     * If nothing is stored under the key, the queue starts empty.
     */
    private void loadRequests() {
        requests.clear();
        StoredRequests stored = storage.get("persistentApiRequests", StoredRequests.class);
        if(stored != null) {
            for(StoredRequest p : stored.requests) {
                requests.add(p.toQueuedRequest());
            }
        }
    }

    /**
     * These holders are written to and read back from the key-value store by field name.
     */
    @Keep
    public static final class StoredRequests {
        public List<StoredRequest> requests;
    }

    @Keep
    public static final class StoredRequest {
        public ApiCaller.HttpMethod method;
        public String path;
        public boolean authIncluded;
        public Map<String, String> queryParams;
        public JsonNode bodyJson;
        public String bodyFileName;
        public String requestName;

        public StoredRequest() { }

        /**
         * Query values are stored as strings through String.valueOf, and a null or empty map is
         * stored as null. A File body keeps only its path, so the file must still exist when the
         * request is resent. Any other body is stored as a JSON tree.
         */
        public StoredRequest(QueuedRequest request, ObjectMapper objectMapper) {
            this.method = request.request.method;
            this.path = request.request.path;
            this.authIncluded = request.request.authIncluded;
            this.requestName = request.requestName;
            if(request.request.queryParams != null && !request.request.queryParams.isEmpty()) {
                queryParams = new HashMap<>();
                for(Map.Entry<String, ?> entry : request.request.queryParams.entrySet()) {
                    queryParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            Object body = request.request.body;
            if(body instanceof File) {
                bodyFileName = ((File)body).getPath();
            } else {
                bodyJson = objectMapper.valueToTree(body);
            }
        }

        public final QueuedRequest toQueuedRequest() {
            ApiRequest result = new ApiRequest();
            result.method = method;
            result.path = path;
            result.authIncluded = authIncluded;
            result.queryParams = queryParams;
            // A restored body is the JsonNode tree, not the original object type. A missing tree
            // and a JSON null node both count as no body, and only then is the file path used.
            if(bodyJson != null && !(bodyJson.getNodeType() == JsonNodeType.NULL)) {
                result.body = bodyJson;
            } else if(bodyFileName != null) {
                result.body = new File(bodyFileName);}
            return new QueuedRequest(result, requestName);
        }
    }
}
