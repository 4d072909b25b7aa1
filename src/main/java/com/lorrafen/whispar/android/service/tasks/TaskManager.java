/*
 * Runs a persisted first-in-first-out queue of tasks one at a time, and only while the network
 * monitor reports a connection. submit appends a task, indexes it under each of its tags, saves
 * the whole queue through the key-value store and calls runNext. runNext picks an executor by the
 * head task's data class and passes it a TaskCompletionHandler. When that handler reports success
 * or a permanent error, the head is removed and the next task starts; a temporary error only
 * returns the worker to idle. Stored tasks are reloaded at construction, and connection events
 * from the bus restart the queue.
 */
package com.lorrafen.whispar.android.service.tasks;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorrafen.async.ObservableValue;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.exception.LookupException;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.util.MessageUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskManager {
    static final Logger log = LoggerFactory.getLogger(TaskManager.class);
    /**
     * Each per-tag list is kept in queue order, so a task at the head of tasks is also first in
     * each of its buckets, which removeHead relies on.
     */
    private Map<String, List<Task<?>>> tasksByTag = new HashMap();
    public List<Task<?>> tasks = new LinkedList();
    /**
     * BUSY while an executor holds the head task; runNext starts nothing else until a completion
     * handler sets IDLE.
     */
    private int state = WorkerState.IDLE;
    private ObservableValue<TaskAddedEvent> taskAdded = new ObservableValue();
    /**
     * Package-private so that TaskCompletionHandler can publish on it.
     */
    ObservableValue<TaskCompletedEvent> taskCompleted = new ObservableValue();
    /**
     * Set to null whenever the queue or the worker state changes, so listeners learn only that
     * something changed.
     */
    public ObservableValue<Void> queueChanged = new ObservableValue();
    /**
     * The executor map is fetched from the provider on each runNext call and is keyed by the
     * concrete class of a task's data.
     */
    private Provider<Map<Class<?>, ? extends TaskExecutor<?>>> executors;
    private NetworkMonitor connectivity;
    private KeyValueStore storage;
    private JsonMapper serializer;

    /**
     * Holds the int values carried in TaskCompletedEvent.outcome: SUCCEEDED for a successful
     * completion and FAILED for a permanent error.
     */
    public static final class Outcome {
        public static final int SUCCEEDED = 1;
        public static final int FAILED = 2;
        private static final int[] VALUES;

        static {
            VALUES = new int[]{SUCCEEDED, FAILED};
        }

        protected Outcome() {
        }
    }

    public final class TaskAddedEvent {
        public Task<?> task;

        public TaskAddedEvent(Task<?> task) {
            this.task = task;
        }
    }

    public final class TaskCompletedEvent {
        public Task<?> task;
        public int outcome;
        public Object result;

        public TaskCompletedEvent(Task<?> task, int outcome, Object result) {
            this.task = task;
            this.outcome = outcome;
            this.result = result;
        }
    }

    public static final class WorkerState {
        public static final int BUSY = 1;
        public static final int IDLE = 2;
        private static final int[] VALUES;

        static {
            VALUES = new int[]{BUSY, IDLE};
        }

        protected WorkerState() {
        }
    }

    /**
     * The constructor registers on the bus and then restores persisted tasks without starting any;
     * the first run comes from submit or a connection event.
     */
    public TaskManager(Provider<Map<Class<?>, ? extends TaskExecutor<?>>> executors, NetworkMonitor connectivity, Bus bus, KeyValueStore storage, JsonMapper serializer) {
        this.executors = executors;
        this.connectivity = connectivity;
        this.storage = storage;
        this.serializer = serializer;
        bus.register(this);
        loadStoredTasks();
    }

    @Subscribe
    public void onConnectionStateChanged(NetworkMonitor.ConnectionState state) {
        // Only a connected state matters here; a disconnection does not stop a running task, it
        // only stops runNext from starting another.
        if (state.connected) {
            runNext();
        }
    }

    public final <T> List<Task<T>> getTasksByTag(String tag) {
        List tasks = this.tasksByTag.get(tag);
        // An unknown tag gives an empty list; otherwise the result is a read-only view of the live
        // bucket, so it reflects later changes.
        return tasks == null ? Collections.emptyList() : Collections.unmodifiableList(tasks);
    }

    public final <T> Task<T> submit(Class<T> dataClass, T data, Set<String> tags) {
        // The queue is not synchronised, so submit must be called on the main thread and throws
        // IllegalStateException from any other thread.
        if (MessageUtils.isMainThread()) {
            Task<T> t = new Task(dataClass, data, tags);
            addTask(t);
            // The queue is saved before runNext, so the new task is stored before any executor
            // runs it.
            saveStoredTasks();
            runNext();
            return t;
        }
        throw new IllegalStateException(new StringBuilder("TaskManager not on main thread. Method: ").append("submit").toString());
    }

    public final void addTaskAddedListener(ResultCallback<TaskAddedEvent> listener) {
        this.taskAdded.addListener(listener);
    }

    public final void addTaskCompletedListener(ResultCallback<TaskCompletedEvent> listener) {
        this.taskCompleted.addListener(listener);
    }

    private void addTask(Task<?> task) {
        this.tasks.add(task);
        // A task tagged {a, b} is appended to the end of both the a and b buckets, and a bucket is
        // created the first time its tag is seen.
        for (String tag : task.tags) {
            List<Task<?>> bucket = (List) this.tasksByTag.get(tag);
            if (bucket == null) {
                bucket = new LinkedList();
                this.tasksByTag.put(tag, bucket);
            }
            bucket.add(task);
        }
        this.taskAdded.setValue(new TaskAddedEvent(task));
        this.queueChanged.setValue(null);
    }

    private void loadStoredTasks() {
        StoredTaskManager stm;
        try {
            // The "tasks" key here matches the one saveStoredTasks writes.
            stm = (StoredTaskManager) this.storage.get("tasks", StoredTaskManager.class);
        } catch (AppRuntimeException e) {
            log.warn("unable to load stored tasks from disk", e);
            return;
        }
        if (stm != null && !stm.getStoredTasks().isEmpty()) {
            boolean corrupted = false;
            for (StoredTask st : stm.getStoredTasks()) {
                try {
                    // Entries are added in their stored order, so the queue resumes with the same
                    // head.
                    addTask(st.toTask(this.serializer));
                } catch (LookupException e2) {
                    corrupted = true;
                    log.warn("Ignore stored task {}", st, e2);
                }
            }
            // Rewriting the store drops the entries that failed to convert, so they are not tried
            // again on the next load.
            if (corrupted) {
                saveStoredTasks();
            }
        }
    }

    /**
     * Rebuilds the stored list from the in-memory queue and overwrites it after every add and
     * every head removal.
     */
    public final void saveStoredTasks() {
        StoredTaskManager stm = new StoredTaskManager();
        for (Task<?> task : this.tasks) {
            try {
                stm.getStoredTasks().add(new StoredTask(task, this.serializer));
            } catch (AppRuntimeException e) {
                // A task that fails to serialise is left out of the saved list but stays in
                // memory.
                log.error("Error while task manager update tasks in disk.", e);
            }
        }
        this.storage.putObject("tasks", stm);
    }

    public final <T> void runNext() {
        // one task at a time, and only while connected
        if (this.state != WorkerState.BUSY && !this.tasks.isEmpty() && this.connectivity.connected) {
            // The state is set to BUSY before execute, so a completion delivered synchronously
            // inside execute can set IDLE and call runNext without being overwritten.
            setState(WorkerState.BUSY);
            // The head stays in the list while it runs and leaves only through removeHead.
            Task task = this.tasks.get(0);
            TaskExecutor taskEngine = this.executors.get().get(task.data.getClass());
            // Without an executor the head is dropped unexecuted, and the following task waits for
            // the next runNext call.
            if (taskEngine == null) {
                log.warn("No task executor available for task type {}. Removing that task without execution.", task.data.getClass());
                removeHead();
                setState(WorkerState.IDLE);
                return;
            }
            taskEngine.execute(task, new TaskCompletionHandler(this, task));
        }
    }

    /**
     * queueChanged fires only on a real change, so repeated IDLE calls are silent.
     */
    public final void setState(int newState) {
        if (this.state != newState) {
            this.state = newState;
            this.queueChanged.setValue(null);
        }
    }

    /**
     * Removes the task at index 0 and its first entry in each of its tag buckets, then saves the
     * queue.
     */
    final void removeHead() {
        if (this.tasks.size() == 0) {
            log.warn("BUG: no head task to remove");
            return;
        }
        Task<?> task = (Task) this.tasks.remove(0);
        for (String tag : task.tags) {
            List<Task<?>> bucket = (List) this.tasksByTag.get(tag);
            // A bucket entry is removed only when it is this same task by id.
            if (bucket == null || !task.equals(bucket.get(0))) {
                log.warn("Something funky is going on. The task was not tagged properly.");
            } else {
                bucket.remove(0);
            }
        }
        saveStoredTasks();
    }
}
