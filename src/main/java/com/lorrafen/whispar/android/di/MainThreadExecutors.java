package com.lorrafen.whispar.android.di;

import android.os.Handler;
import android.os.Looper;

import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.AudioProfileUploadHandler;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.ProfilePictureUploadHandler;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.UnlockAssetTask;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiEventDispatcher;
import com.lorrafen.whispar.android.service.api.ApiResponseListener;
import com.lorrafen.whispar.android.service.api.StringPair;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.tasks.TaskExecutor;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.ListenedToTaskExecutor;
import com.lorrafen.whispar.android.service.whispar.VoicemailTaskExecutor;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.taskdata.ListenedToTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendAssetTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendSuggestionQuestionTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendVoicemailTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.UnlockAssetTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.UploadAudioProfileTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.UploadProfilePictureTaskData;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MainThreadExecutors {

    /**
     * Runs commands on the main looper's thread.
     */
    static final class MainThreadExecutor implements Executor {

        Handler handler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {}

        @Override
        public void execute(Runnable command) {
            // Always posts, so the command runs later even when execute is called on the main
            // thread.
            handler.post(command);
        }
    }

    /**
     * The single bus of the app; it is used from the main thread (MainThreadBusPoster posts there).
     */
    public Bus provideEventBus() {
        return new Bus();
    }

    /**
     * ProfileService is the only listener of named responses; it is looked up on each dispatch.
     */
    public ApiEventDispatcher provideApiEventDispatcher(Provider<ProfileService> profileService) {
        return new ApiEventDispatcher(Collections.<Provider<? extends ApiResponseListener>>singletonList(profileService));
    }

    /**
     * ApiCaller delivers its results through the main thread executor.
     */
    public ApiCaller provideApiCaller(StringPair apiConfig, KeyValueStore storage, ObjectMapper jsonMapper,
            SessionManager sessionManager, Provider<UILanguageDto> uiLanguage, ApiEventDispatcher dispatcher,
            NetworkMonitor networkMonitor) {
        return new ApiCaller(apiConfig, storage, jsonMapper, sessionManager, uiLanguage, dispatcher, networkMonitor,
                new MainThreadExecutor());
    }

    /**
     * Each task data class is registered with its executor. The map is built on first use, since
     * WhisparManager, ProfileService and AssetCatalog themselves need the TaskManager.
     */
    public TaskManager provideTaskManager(Bus bus, NetworkMonitor networkMonitor,
            final Provider<WhisparManager> whisparManager, final Provider<ProfileService> profileService,
            final Provider<AssetCatalog> assetCatalog, KeyValueStore storage, JsonMapper serializer) {
        Provider<Map<Class<?>, ? extends TaskExecutor<?>>> executors = DoubleCheck.provider(
                new Provider<Map<Class<?>, ? extends TaskExecutor<?>>>() {
                    @Override
                    public Map<Class<?>, ? extends TaskExecutor<?>> get() {
                        WhisparManager manager = whisparManager.get();
                        TaskExecutor<SendAssetTaskData> sendAsset = manager::executeSendAsset;
                        Map<Class<?>, TaskExecutor<?>> map = new HashMap<>();
                        map.put(ListenedToTaskData.class, new ListenedToTaskExecutor(manager));
                        map.put(SendAssetTaskData.class, sendAsset);
                        map.put(SendSuggestionQuestionTaskData.class, sendAsset);
                        map.put(SendVoicemailTaskData.class, new VoicemailTaskExecutor(manager));
                        map.put(UploadAudioProfileTaskData.class, new AudioProfileUploadHandler(profileService.get()));
                        map.put(UploadProfilePictureTaskData.class, new ProfilePictureUploadHandler(profileService.get()));
                        map.put(UnlockAssetTaskData.class, new UnlockAssetTask(assetCatalog.get()));
                        return map;
                    }
                });
        return new TaskManager(executors, networkMonitor, bus, storage, serializer);
    }
}
