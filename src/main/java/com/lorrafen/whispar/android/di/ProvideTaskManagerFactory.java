/*
 * Supplies the TaskManager to Dagger. It hands the manager a map from each task data class to the
 * executor that runs it, plus the network monitor, bus, store and serializer. The map sits behind
 * a memoizing provider, so the WhisparManager, ProfileService and AssetCatalog providers are only
 * resolved when TaskManager first reads it. Two data classes share one executor, and every other
 * class gets its own handler wrapping one of the three services.
 */
package com.lorrafen.whispar.android.di;

import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.AudioProfileUploadHandler;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.ProfilePictureUploadHandler;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.UnlockAssetTask;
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
import dagger.internal.Factory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ProvideTaskManagerFactory implements dagger.internal.Factory<TaskManager> {
  private final MainThreadExecutors module;

  private final Provider<Bus> busProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<WhisparManager> whisparManagerProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<AssetCatalog> assetCatalogProvider;

  private final Provider<KeyValueStore> storageProvider;

  private final Provider<JsonMapper> serializerProvider;

  @Override
  public TaskManager get() {  
    // Each task data class is registered with its executor. The map is built on first use, since
    // WhisparManager, ProfileService and AssetCatalog themselves need the TaskManager.
    Provider<Map<Class<?>, ? extends TaskExecutor<?>>> executors = DoubleCheck.provider(
        new Provider<Map<Class<?>, ? extends TaskExecutor<?>>>() {
          @Override
          public Map<Class<?>, ? extends TaskExecutor<?>> get() {
            // One manager instance is fetched and shared by the three executors built on it:
            // listened-to, send-asset and voicemail.
            WhisparManager manager = whisparManagerProvider.get();
            // A method reference turns executeSendAsset into a TaskExecutor for send-asset data.
            TaskExecutor<SendAssetTaskData> sendAsset = manager::executeSendAsset;
            // Keys are exact classes in a HashMap, so a task data class not registered below has
            // no executor in this map.
            Map<Class<?>, TaskExecutor<?>> map = new HashMap<>();
            map.put(ListenedToTaskData.class, new ListenedToTaskExecutor(manager));
            map.put(SendAssetTaskData.class, sendAsset);
            // Suggestion-question tasks are handed to the same send-asset executor, so both data
            // classes end in executeSendAsset.
            map.put(SendSuggestionQuestionTaskData.class, sendAsset);
            map.put(SendVoicemailTaskData.class, new VoicemailTaskExecutor(manager));
            // profileServiceProvider.get is called separately for the audio and picture handlers.
            // Whether they share one ProfileService depends on how that provider is scoped.
            map.put(UploadAudioProfileTaskData.class, new AudioProfileUploadHandler(profileServiceProvider.get()));
            map.put(UploadProfilePictureTaskData.class, new ProfilePictureUploadHandler(profileServiceProvider.get()));
            map.put(UnlockAssetTaskData.class, new UnlockAssetTask(assetCatalogProvider.get()));
            return map;
          }
        });
    // Only the executor map is deferred. The network monitor, bus, store and serializer are
    // resolved right away when the TaskManager is built.
    return new TaskManager(executors, networkMonitorProvider.get(), busProvider.get(), storageProvider.get(),
        serializerProvider.get());
  }

  private ProvideTaskManagerFactory(
      MainThreadExecutors module,
      Provider<Bus> busProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<WhisparManager> whisparManagerProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<AssetCatalog> assetCatalogProvider,
      Provider<KeyValueStore> storageProvider,
      Provider<JsonMapper> serializerProvider) {  
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert whisparManagerProvider != null;
    this.whisparManagerProvider = whisparManagerProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert assetCatalogProvider != null;
    this.assetCatalogProvider = assetCatalogProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Only way to build the factory, since the constructor is private; it takes the same eight
   * arguments in the same order.
   */
  public static Factory<TaskManager> create(
      MainThreadExecutors module,
      Provider<Bus> busProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<WhisparManager> whisparManagerProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<AssetCatalog> assetCatalogProvider,
      Provider<KeyValueStore> storageProvider,
      Provider<JsonMapper> serializerProvider) {  
    return new ProvideTaskManagerFactory(module, busProvider, networkMonitorProvider, whisparManagerProvider, profileServiceProvider, assetCatalogProvider, storageProvider, serializerProvider);
  }
}
