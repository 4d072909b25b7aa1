package com.lorrafen.whispar.android.view;

import com.f.b.u;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.util.SpacingCalculator;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

/**
 * Sets ten fields on NewSuggestionProfileView. The provider field names do not follow the types
 * they hold; only the assignment lines fix where each value goes.
 */
public final class NewSuggestionProfileViewMembersInjector
        implements b.a_2<NewSuggestionProfileView> {
  private final javax.a.a_2<ProfileDateFormatter> resourcesProvider;
  private final javax.a.a_2<u> picassoProvider;
  private final javax.a.a_2<ImageUrlResolver> profileServiceProvider;
  private final javax.a.a_2<AudioSourceFactory> contactStoreProvider;
  private final javax.a.a_2<AudioPlayer> suggestionStoreProvider;
  private final javax.a.a_2<ProfileImageLoader> userSettingsProvider;
  private final javax.a.a_2<AudioRecorder> messageBusProvider;
  private final javax.a.a_2<SuggestionsManager> configServiceProvider;
  private final javax.a.a_2<SpacingCalculator> imageManagerProvider;
  private final javax.a.a_2<com.f.a.b_2> eventBusProvider;

  @Override
  public void a(NewSuggestionProfileView instance) {
      if(instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      // ProfileDateFormatter goes to resources, AudioSourceFactory to contactStore and AudioPlayer
      // to suggestionCache. ProfileImageLoader goes to fileCache, AudioRecorder to messageBus,
      // SuggestionsManager to suggestionService and SpacingCalculator to imageManager.
      instance.resources = resourcesProvider.a();
      instance.picasso = picassoProvider.a();
      instance.profileService = profileServiceProvider.a();
      instance.contactStore = contactStoreProvider.a();
      instance.suggestionCache = suggestionStoreProvider.a();
      instance.fileCache = userSettingsProvider.a();
      instance.messageBus = messageBusProvider.a();
      instance.suggestionService = configServiceProvider.a();
      instance.imageManager = imageManagerProvider.a();
      instance.eventBus = eventBusProvider.a();
  }

  private NewSuggestionProfileViewMembersInjector(javax.a.a_2<ProfileDateFormatter>
      resourcesProvider, javax.a.a_2<u> picassoProvider,
      javax.a.a_2<ImageUrlResolver> profileServiceProvider,
      javax.a.a_2<AudioSourceFactory> contactStoreProvider,
      javax.a.a_2<AudioPlayer> suggestionStoreProvider,
      javax.a.a_2<ProfileImageLoader> userSettingsProvider,
      javax.a.a_2<AudioRecorder> messageBusProvider,
      javax.a.a_2<SuggestionsManager> configServiceProvider,
      javax.a.a_2<SpacingCalculator> imageManagerProvider,
      javax.a.a_2<com.f.a.b_2> eventBusProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails on the first injection.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert contactStoreProvider != null;
    this.contactStoreProvider = contactStoreProvider;
    assert suggestionStoreProvider != null;
    this.suggestionStoreProvider = suggestionStoreProvider;
    assert userSettingsProvider != null;
    this.userSettingsProvider = userSettingsProvider;
    assert messageBusProvider != null;
    this.messageBusProvider = messageBusProvider;
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
    assert imageManagerProvider != null;
    this.imageManagerProvider = imageManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Parameter order is the constructor's. Each position has a distinct type argument, so a swapped
   * argument fails to compile.
   */
  public static b.a_2<NewSuggestionProfileView> create(
      javax.a.a_2<ProfileDateFormatter> resourcesProvider,
      javax.a.a_2<u> picassoProvider,
      javax.a.a_2<ImageUrlResolver> profileServiceProvider,
      javax.a.a_2<AudioSourceFactory> contactStoreProvider,
      javax.a.a_2<AudioPlayer> suggestionStoreProvider,
      javax.a.a_2<ProfileImageLoader> userSettingsProvider,
      javax.a.a_2<AudioRecorder> messageBusProvider,
      javax.a.a_2<SuggestionsManager> configServiceProvider,
      javax.a.a_2<SpacingCalculator> imageManagerProvider,
      javax.a.a_2<com.f.a.b_2> eventBusProvider)  {  
      return new NewSuggestionProfileViewMembersInjector(resourcesProvider,
          picassoProvider, profileServiceProvider, contactStoreProvider,
          suggestionStoreProvider, userSettingsProvider,
          messageBusProvider, configServiceProvider, imageManagerProvider,
          eventBusProvider);
  }
}
