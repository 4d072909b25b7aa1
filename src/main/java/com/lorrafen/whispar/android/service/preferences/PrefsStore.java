/*
 * Implements KeyValueStore on one SharedPreferences file. Objects are stored as JSON text written
 * by the mapper and parsed back into the requested class, while strings, booleans and string sets
 * map directly onto preference values. Each write opens its own editor and finishes with apply, so
 * the new value is visible in memory at once and is written to disk asynchronously.
 */
package com.lorrafen.whispar.android.service.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrafen.whispar.android.service.JsonMapper;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrefsStore implements KeyValueStore {
    private static final Logger log = LoggerFactory.getLogger(PrefsStore.class);
    private final Context context;
    private final JsonMapper mapper;
    private final SharedPreferences prefs;

    public PrefsStore(Context context, JsonMapper mapper) {
        this.context = context;
        this.mapper = mapper;
        // Mode 0 is the private mode, so only this app can read the file.
        this.prefs = context.getSharedPreferences("T4dPrefs", 0);
    }

    @Override
    public final <T> T get(String key, Class<T> type) {
        T t = null;
        // A missing key gives null, and JSON that fails to parse is logged and also gives null, so
        // callers cannot tell the two cases apart.
        String data = this.prefs.getString(key, null);
        log.debug("Loading value from {}: {}", key, data);
        if (data != null) {
            try {
                t = (T) this.mapper.readValue(data, type);
            } catch (Exception e) {
                log.warn("Error reading data from persistent store with key {}", key, e);
            }
        }
        return t;
    }

    @Override
    public final String getString(String key) {
        return this.prefs.getString(key, null);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    @Override
    public final Set<String> getStringSet(String key) {
        // A missing key gives a new empty HashSet rather than null.
        return this.prefs.getStringSet(key, new HashSet<>());
    }

    @Override
    public final void putObject(String key, Object object) {
        log.debug("Storing value into {}", key);
        // The object is written as JSON text so that get can rebuild it when given the same class.
        this.prefs.edit().putString(key, this.mapper.writeValueAsString(object)).apply();
    }

    @Override
    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public final void remove(String key) {
        // Removing a key that is absent leaves the store unchanged.
        this.prefs.edit().remove(key).apply();
    }
}
