/*
 * Abstracts a string-keyed persistent store with typed object reads and writes, plus strings,
 * booleans, string sets and key removal.
 */
package com.lorrafen.whispar.android.service.preferences;

import java.util.Set;

public interface KeyValueStore {
    <T> T get(String str, Class<T> cls);

    String getString(String str);

    boolean getBoolean(String str, boolean z);

    Set<String> getStringSet(String str);

    void putObject(String str, Object obj);

    void putString(String str, String str2);

    void putBoolean(String str, boolean z);

    void remove(String str);
}
