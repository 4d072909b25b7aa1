/*
 * Holds a persistable snapshot of a Task: its UUID as a string, a TaskDataType derived from the
 * data class, the data as a JSON tree, and the tags. toTask reverses the conversion by asking the
 * type for its data class and turning the tree back into that class. Parse failures become
 * LookupException, so TaskManager can skip a bad entry instead of failing the whole load.
 */
package com.lorrafen.whispar.android.service.tasks;

import android.support.annotation.Keep;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.exception.LookupException;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.whispar.taskdata.TaskDataType;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Keep
public class StoredTask {
    private static final Logger log = LoggerFactory.getLogger(StoredTask.class);
    private String id;
    private TaskDataType type;
    private JsonNode data;
    private Set<String> tags;

    /**
     * A no-argument constructor lets the JSON mapper build instances when it reads the stored
     * list.
     */
    public StoredTask() {
    }

    public StoredTask(Task<?> t, JsonMapper serializer) {
        this.id = t.id.toString();
        this.type = TaskDataType.fromClass(t.dataClass);
        this.data = serializer.toNode(t.data);
        // The tags set is shared with the task, not copied.
        this.tags = t.tags;
    }

    public String getId() {
        return this.id;
    }

    public TaskDataType getType() {
        return this.type;
    }

    public JsonNode getData() {
        return this.data;
    }

    public Set<String> getTags() {
        return this.tags;
    }

    public <T> Task<T> toTask(JsonMapper mapper) throws LookupException {
        // A null type cannot name a data class, so the entry is rejected before any conversion.
        if (this.type == null) {
            throw new LookupException("Unknown TaskDataType not supported.");
        }
        try {
            Class dataClass = this.type.getTaskDataClass();
            log.debug("Stored task {}", this.type);
            // The rebuilt Task keeps this entry's id and tags, so it is equal to the task that was
            // saved.
            return new Task<>(this, dataClass, mapper.treeToValue(this.data, dataClass));
        } catch (AppRuntimeException e) {
            log.error("Error when parsing the json data.", e);
            // The cause is logged just above; only the message travels with the LookupException.
            throw new LookupException("Error when parsing the json data.");
        }
    }
}
