/*
 * Holds one queued unit of work: its data, the data's class, a set of tags, and a UUID that alone
 * decides equality and hash code. New tasks get a random id and a read-only view of the tags, or
 * an empty set when the tags are null. Tasks rebuilt from a StoredTask reuse the stored id and
 * tags.
 */
package com.lorrafen.whispar.android.service.tasks;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public class Task<T> {
    /**
     * StoredTask records this field as a TaskDataType; executor lookup uses the runtime class of
     * data instead.
     */
    Class<T> dataClass;
    public T data;
    UUID id;
    Set<String> tags;

    public Task(StoredTask t, Class<T> dataClass, T data) {
        this.id = UUID.fromString(t.getId());
        this.dataClass = dataClass;
        this.data = data;
        this.tags = t.getTags();
    }

    public Task(Class<T> dataClass, T data, Set<String> tags) {
        this.id = UUID.randomUUID();
        this.dataClass = dataClass;
        this.data = data;
        this.tags = tags == null ? Collections.emptySet() : Collections.unmodifiableSet(tags);
    }

    @Override
    public boolean equals(Object o) {
        boolean z;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Task<?> task = (Task) o;
        // Two tasks with the same UUID are equal whatever their data, and two tasks whose ids are
        // both null are also equal.
        if (this.id != null) {
            return this.id.equals(task.id);
        }
        if (task.id == null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.id != null ? this.id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return com.google.common.base.MoreObjects.toStringHelper(Task.class).add("id", this.id).add("dataClass", this.dataClass).toString();
    }
}
