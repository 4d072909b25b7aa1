/*
 * Counts how often each screen name has been marked seen, keeping the counts in the KeyValueStore
 * under "seenScreensTimes" and loading them lazily on the first call to any public method.
 * Last-seen times go only into the in-memory screenTimes map.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.whispar.CountByKeyMap;

import java.util.HashMap;
import java.util.Set;

public final class ScreenSeenTracker {
    CountByKeyMap screenCounts;
    public HashMap<String, Long> screenTimes = new HashMap<>();
    KeyValueStore storage;

    public ScreenSeenTracker(KeyValueStore storage) {
        this.storage = storage;
    }

    public final boolean hasSeen(String screenName) {
        load();
        return this.screenCounts.containsKey(screenName);
    }

    /**
     * Example: after two markSeen calls for a screen, count 2 returns true and count 3 returns
     * false; an unseen screen returns false for any count.
     */
    public final boolean hasSeenAtLeast(String screenName, int count) {
        load();
        return this.screenCounts.containsKey(screenName) && this.screenCounts.get(screenName).intValue() >= count;
    }

    /**
     * Every call writes the whole count map back to storage.
     */
    public final void markSeen(String screenName) {
        load();
        if (this.screenCounts.containsKey(screenName)) {
            this.screenCounts.put(screenName, this.screenCounts.get(screenName).intValue() + 1);
        } else {
            this.screenCounts.put(screenName, 1);
        }
        this.screenTimes.put(screenName, System.currentTimeMillis());
        save();
    }

    /**
     * Entries from the "seenScreens" string set are merged as count 1, replacing any stored count
     * for the same name. The set is then removed so the merge happens once. getStringSet must
     * return an empty set, not null, when nothing is stored.
     */
    private void load() {
        if (this.screenCounts == null) {
            this.screenCounts = this.storage.get("seenScreensTimes", CountByKeyMap.class);
            if (this.screenCounts == null) {
                this.screenCounts = new CountByKeyMap();
            }
            // migrate the older set of seen screens to counts
            Set<String> stringSet = this.storage.getStringSet("seenScreens");
            if (!stringSet.isEmpty()) {
                for (String screen : stringSet) {
                    this.screenCounts.put(screen, 1);
                }
                this.storage.remove("seenScreens");
                save();
            }
        }
    }

    private void save() {
        this.storage.putObject("seenScreensTimes", this.screenCounts);
    }
}
