/*
 * Keeps the current ContextDto in two forms: storedContext, persisted under "currentContext", and
 * context, a copy with each pending unlockAsset task applied. refreshContext derives context from
 * storedContext and posts the old and new values as a ContextPair on the Otto bus. It runs at
 * construction, when unlock tasks are added or completed, and after setContext's
 * CurrentContextUpdater runs. The logged-in flag and the device key are persisted in the same
 * store.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;

import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.model.ContextPair;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.AssetType;
import com.lorrafen.whispar.android.service.whispar.taskdata.UnlockAssetTaskData;
import com.lorrafen.whispar.android.util.MessageUtils;
import com.lorrafen.whispar.android.util.TimeUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppContextManager {
	private static final Logger log = LoggerFactory.getLogger(AppContextManager.class);

	public ContextDto context;
	public ContextDto storedContext;

	private final com.squareup.otto.Bus bus;
	public boolean loggedIn;
	final KeyValueStore storage;

	private final TaskManager taskManager;
	private String deviceKey;
	private final TimeUtils contextCopier;

	public AppContextManager(KeyValueStore storage, TaskManager taskManager, TimeUtils contextCopier, com.squareup.otto.Bus bus) {
		this.storage = storage;
		this.taskManager = taskManager;
		this.contextCopier = contextCopier;
		this.bus = bus;
		this.storedContext = this.storage.get("currentContext", ContextDto.class);
		// Without a saved flag, logged-in defaults to true only when a stored context with a
		// profile exists.
		this.loggedIn = storage.getBoolean("loggedIn", storedContext != null && storedContext.getProfile() != null);

		// Adding or completing an unlock task changes what refreshContext applies, so both events
		// rebuild context; other task types are ignored.
		taskManager.addTaskAddedListener(new MainThreadSubject() {
			@Override
			public final void onEvent(Object obj) {
				if (((TaskManager.TaskAddedEvent) obj).task.data instanceof UnlockAssetTaskData) {
					AppContextManager.this.refreshContext();
				}
			}
		});
		taskManager.addTaskCompletedListener(new MainThreadSubject() {
			@Override
			public final void onEvent(Object obj) {
				if (((TaskManager.TaskCompletedEvent) obj).task.data instanceof UnlockAssetTaskData) {
					AppContextManager.this.refreshContext();
				}
			}
		});
		// When a context is stored, this first refresh posts a ContextPair whose old value is
		// null.
		refreshContext();
	}

	/**
	 * Mutates the given context: adds the asset name to the sticker or sound set, creating the set
	 * if null, and takes one credit while credits are above zero (3 becomes 2, 0 stays 0).
	 * Applying the same task again adds no new set entry but takes another credit.
	 */
	public static void applyUnlockedAsset(Task<UnlockAssetTaskData> task, ContextDto context) {
		if (task.data.getAssetType() == AssetType.STICKER) {
			Set<String> stickerKeys = context.getUnlockedStickers();
			if (stickerKeys == null) {
				stickerKeys = new HashSet<String>();
			}
			stickerKeys.add(task.data.getAssetName());
			context.setUnlockedStickers(stickerKeys);
		}
		if (task.data.getAssetType() == AssetType.SOUND) {
			Set<String> soundKeys = context.getUnlockedSounds();
			if (soundKeys == null) {
				soundKeys = new HashSet<String>();
			}
			soundKeys.add(task.data.getAssetName());
			context.setUnlockedSounds(soundKeys);
		}
		// decrement local credits
		if (context.getProfile().getCredits() > 0) {
			context.getProfile().setCredits(context.getProfile().getCredits() - 1);
		}
	}

	/**
	 * The fields do not change during this call; they change only when the posted
	 * CurrentContextUpdater runs.
	 */
	public final void setContext(ContextDto context) {
		MessageUtils.post(CurrentContextUpdater.create(this, context));
	}

	/**
	 * Without a stored context, context becomes null and nothing is posted. Working on a copy
	 * keeps unlock changes out of storedContext, so each refresh applies the pending unlocks
	 * exactly once.
	 */
	final void refreshContext() {
		if (storedContext == null) {
			this.context = null;
			return;
		}
		// apply pending unlocks to a copy of the stored context
		ContextDto context = this.contextCopier.copy(this.storedContext);
		for (Iterator iterator = this.taskManager.getTasksByTag("unlockAsset").iterator(); iterator.hasNext();) {
			Task task = (Task) iterator.next();
			applyUnlockedAsset(task, context);
		}

		ContextDto oldContext = this.context;
		this.context = context;
		if (this.context != null) {
			this.bus.post(new ContextPair(oldContext, this.context));
		}

	}

	/**
	 * Synchronized so that concurrent first calls cannot create two keys; the random UUID is saved
	 * once and read back on later starts.
	 */
	public final synchronized String getDeviceKey() {
		if (this.deviceKey == null) {
			this.deviceKey = this.storage.getString("deviceKey");
			if (this.deviceKey == null) {
				this.deviceKey = UUID.randomUUID().toString();
				this.storage.putString("deviceKey", this.deviceKey);
			}
		}
		return this.deviceKey;
	}

	public final void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
		this.storage.putBoolean("loggedIn", loggedIn);
	}
}
