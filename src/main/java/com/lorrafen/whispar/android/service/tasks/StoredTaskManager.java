/*
 * Wraps the list of stored tasks so the whole queue is written and read as one JSON object under a
 * single key. The no-argument constructor starts with an empty list, which saveStoredTasks then
 * fills.
 */
package com.lorrafen.whispar.android.service.tasks;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class StoredTaskManager {
    private ArrayList<StoredTask> storedTasks;

    public StoredTaskManager() {
        this.storedTasks = new ArrayList<>();
    }

    public StoredTaskManager(ArrayList<StoredTask> storedTasks) {
        this.storedTasks = storedTasks;
    }

    public ArrayList<StoredTask> getStoredTasks() {
        return this.storedTasks;
    }

    public void setStoredTasks(ArrayList<StoredTask> storedTasks) {
        this.storedTasks = storedTasks;
    }
}
