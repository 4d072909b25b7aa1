/*
 * Keeps the catalog of stickers and sounds parsed from bundled JSON assets, and orders each list
 * with unlocked or free items ahead of premium items that are still locked. loadStickers and
 * loadSounds parse their asset file once into a name-keyed map, then pass the session's unlocked
 * names to refreshUnlocked, which rebuilds the public stickers and sounds lists. Lookups and lock
 * checks read the session context directly, and onContextChanged reloads and posts change events
 * when the unlocked names differ within a context pair. unlockAsset only queues a task, and
 * UnlockAssetTask sends the request later. jsonMapper, session, taskQueue, apiCaller and eventBus
 * are set by member injection after construction, so methods using them need that step to have
 * run.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;
import android.content.res.AssetManager;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;
import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;

import com.google.common.base.Charsets;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.collect.Sets;
import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.model.ContextPair;
import com.lorrafen.whispar.android.events.SoundsChangedEvent;
import com.lorrafen.whispar.android.events.StickersChangedEvent;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.AssetType;
import com.lorrafen.whispar.android.service.whispar.taskdata.UnlockAssetTaskData;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.SoundList;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.StickerList;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyProfileFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AssetCatalog {
    private final static Logger LOGGER = LoggerFactory.getLogger(MyProfileFragment.class);

    JsonMapper jsonMapper;

    /**
     * Supplies the unlocked sticker and sound names through its context field, and UnlockAssetTask
     * reads storedContext from it.
     */
    public AppContextManager session;

    TaskManager taskQueue;

    /**
     * Read by UnlockAssetTask to send the unlock request.
     */
    ApiCaller apiCaller;

    /**
     * Posts the change events from onContextChanged. It has a different type from the Otto Bus
     * given to the constructor, which is used only to register this object as a subscriber.
     */
    MainThreadBusPoster eventBus;

    private Context context;

    /**
     * Bound to the unlock request in UnlockAssetTask. Success and error payloads are both Void, so
     * only the success flag carries information.
     */
    public static final class UnlockAssetResponse extends ApiResponse<Void, Void> {
    }

    /**
     * Display order rebuilt by loadStickers. It is cleared and refilled in place, so anyone
     * holding this reference sees each rebuild.
     */
    public final List<StickerDto> stickers = new ArrayList<StickerDto>();
    /**
     * Unlocked or free stickers from the last rebuild. refreshUnlocked refills it and copies it
     * into the front of stickers.
     */
    private final List<StickerDto> stickerCache = new ArrayList<StickerDto>();
    /**
     * Every sticker from stickers.json, keyed by name in file order. A later entry with a
     * duplicate name replaces the value but keeps the first entry's position.
     */
    private final LinkedHashMap<String, StickerDto> stickersByName = new LinkedHashMap<String, StickerDto>();

    public final List<SoundDto> sounds = new ArrayList<SoundDto>();
    private final List<SoundDto> soundCache = new ArrayList<SoundDto>();
    private final LinkedHashMap<String, SoundDto> soundsByName = new LinkedHashMap<String, SoundDto>();

    /**
     * Registers with the Otto bus at once, so onContextChanged can be delivered from then on, even
     * though the other dependencies arrive later.
     */
    public AssetCatalog(Context context, com.squareup.otto.Bus eventBus) {
        this.context = context;

        eventBus.register(this);
    }

    /**
     * Parses stickers.json only while the map is empty, then reorders stickers on every call. A
     * read failure throws AppRuntimeException from readAsset.
     */
    public final void loadStickers() {
        if (stickersByName.isEmpty()) {
            List<StickerDto> rawStickers;
            rawStickers = (List<StickerDto>) jsonMapper.readValue(readAsset("stickers.json"), StickerList.class);

            for (StickerDto sticker : rawStickers) {
                stickersByName.put(sticker.getName(), sticker);
            }
        }

        refreshUnlocked(
                session.context.getUnlockedStickers(),
                stickerCache,
                stickersByName,
                stickers,
                StickerNameExtractor.getInstance(),
                StickerPremiumExtractor.getInstance()
        );
    }

    /**
     * Same flow as loadStickers, using sounds.json and the session's unlocked sound names.
     */
    public final void loadSounds() {
        if (soundsByName.isEmpty()) {
            List<SoundDto> rawSounds;
            rawSounds = (List<SoundDto>) jsonMapper.readValue(readAsset("sounds.json"), SoundList.class);

            for (SoundDto sound : rawSounds) {
                soundsByName.put(sound.getName(), sound);
            }
        }

        refreshUnlocked(
                session.context.getUnlockedSounds(),
                soundCache,
                soundsByName,
                sounds,
                SoundNameExtractor.getInstance(),
                SoundPremiumExtractor.getInstance()
        );
    }

    // Rebuilds the result list: unlocked or free items first, then premium items that are still locked
    private static <T> void refreshUnlocked(Set<String> unlockedNames,
                                            List<T> unlocked,
                                            LinkedHashMap<String, T> byName,
                                            List<T> result,
                                            Function<T, String> keyFunction,
                                            Function<T, Boolean> premiumFunction) {
        // A null set means nothing is unlocked, so only free items go into the first group.
        if (unlockedNames == null) {
            unlockedNames = Collections.emptySet();
        }

        if (result.isEmpty() || unlocked.isEmpty() ||
                !Objects.equal(unlocked, unlockedNames)) {

            // Collects premium items whose names are not unlocked, so they can follow all the
            // unlocked ones.
            List<T> locked = new ArrayList<T>();

            unlocked.clear();

            // Walks the map in insertion order, so each group keeps the file's order. Example: A
            // premium and locked, B free, C premium and unlocked gives unlocked [B, C], locked
            // [A], and a result of B, C, A.
            for (T item : byName.values()) {
                String key = keyFunction.apply(item);
                boolean premiumRequired = premiumFunction.apply(item);
                if (unlockedNames.contains(key) || !premiumRequired) {
                    unlocked.add(item);
                } else {
                    locked.add(item);
                }
            }

            // The result is refilled in place rather than replaced, because callers hold the
            // public list reference.
            result.clear();
            result.addAll(unlocked);
            result.addAll(locked);
        }
    }

    /**
     * Calls loadStickers first, so the map is filled on first use and the order is refreshed.
     * Returns null for an unknown name.
     */
    public final StickerDto findSticker(String stickerName) {
        loadStickers();

        return stickersByName.get(stickerName);
    }

    public final SoundDto findSound(String soundName) {
        loadSounds();

        return soundsByName.get(soundName);
    }

    /**
     * A null unlocked set from the session counts as nothing unlocked.
     */
    public final boolean isStickerUnlocked(String stickerName) {
        return session.context.getUnlockedStickers() != null
                && session.context.getUnlockedStickers().contains(stickerName);
    }

    /**
     * A sticker is locked only when it needs premium and its name is not unlocked, so a free
     * sticker is never locked.
     */
    public final boolean isStickerLocked(StickerDto sticker) {
        return !isStickerUnlocked(sticker.getName())
                && sticker.isPremiumRequired();
    }

    public final boolean isSoundLocked(SoundDto sound) {
        final String soundName = sound.getName();
        boolean soundUnlocked = (session.context.getUnlockedSounds() != null
                && session.context.getUnlockedSounds().contains(soundName));

        return !soundUnlocked && sound.isPremiumRequired();
    }

    /**
     * Opens the named file from the app's assets and returns its text. An IOException is logged
     * and rethrown unchecked as AppRuntimeException.
     */
    private String readAsset(String name) {
        AssetManager assets = context.getResources().getAssets();
        try {
            return readStream(assets.open(name));
        } catch (IOException e) {
            LOGGER.error("Error when reading file {}", name, e);
            throw new AppRuntimeException("Error while reading file " + name, e);
        }
    }

    /**
     * Reads UTF-8 text line by line and appends '\n' after each line, so any non-empty result ends
     * with a newline and CRLF endings become LF. An empty file gives "". Closing the reader in
     * finally also closes the stream.
     */
    private static String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, Charsets.UTF_8));
        StringBuilder s = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                s.append(line).append('\n');
            }
        } catch (IOException exp) {
            LOGGER.error("Error when getting string of InputStream {}", exp);
            throw exp;
        } finally {
            reader.close();
        }

        return s.toString();
    }

    /**
     * Only queues an UnlockAssetTaskData tagged unlockAsset, so the catalog is unchanged when this
     * returns.
     */
    public final void unlockAsset(AssetType assetType, String assetName) {
        UnlockAssetTaskData taskData = new UnlockAssetTaskData(assetType, assetName);
        HashSet<String> tags = Sets.newHashSet("unlockAsset");
        taskQueue.submit(UnlockAssetTaskData.class, taskData, tags);
    }

    @com.squareup.otto.Subscribe
    public final void onContextChanged(ContextPair pair) {
        if (pair.primary == null || !Objects.equal(pair.primary.getUnlockedStickers(), pair.secondary.getUnlockedStickers())) {
            loadStickers();
            eventBus.post(new StickersChangedEvent());
        }

        if (pair.primary == null || !Objects.equal(pair.primary.getUnlockedSounds(), pair.secondary.getUnlockedSounds())) {
            loadSounds();
            eventBus.post(new SoundsChangedEvent());
        }
    }
}
