/*
 * Fills ten fields of a NewSuggestionProfileView from dagger providers, calling each provider's
 * get() once per injection in the order of the assignments. The provider field names do not follow
 * the types they carry, so go by the type parameter; for example, resourcesProvider supplies the
 * ProfileDateFormatter and messageBusProvider the AudioRecorder. The suggestion click handlers in
 * this package read fields set here, such as audioPlayer and listener state, from the same view.
 */
package com.lorrafen.whispar.android.view;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.util.SpacingCalculator;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

public final class NewSuggestionProfileViewMembersInjector
        implements dagger.MembersInjector<NewSuggestionProfileView> {
  /**
   * By type, resourcesProvider fills dateFormatter, picassoProvider fills picasso,
   * profileServiceProvider fills imageUrlResolver, contactStoreProvider fills audioSourceFactory,
   * suggestionStoreProvider fills audioPlayer, userSettingsProvider fills profileImageLoader,
   * messageBusProvider fills audioRecorder, configServiceProvider fills suggestionsManager,
   * imageManagerProvider fills spacingCalculator and eventBusProvider fills eventBus.
   */
  private final javax.inject.Provider<ProfileDateFormatter> resourcesProvider;
  private final javax.inject.Provider<Picasso> picassoProvider;
  private final javax.inject.Provider<ImageUrlResolver> profileServiceProvider;
  private final javax.inject.Provider<AudioSourceFactory> contactStoreProvider;
  private final javax.inject.Provider<AudioPlayer> suggestionStoreProvider;
  private final javax.inject.Provider<ProfileImageLoader> userSettingsProvider;
  private final javax.inject.Provider<AudioRecorder> messageBusProvider;
  private final javax.inject.Provider<SuggestionsManager> configServiceProvider;
  private final javax.inject.Provider<SpacingCalculator> imageManagerProvider;
  private final javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider;

  @Override
  public void injectMembers(NewSuggestionProfileView instance) {
      // The null check comes before any provider is called, so a null view triggers no provider
      // work.
      if(instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Assignments run top to bottom; if one provider throws, the fields set before it stay set
      // and the later ones keep their previous values.
      instance.dateFormatter = resourcesProvider.get();
      instance.picasso = picassoProvider.get();
      instance.imageUrlResolver = profileServiceProvider.get();
      instance.audioSourceFactory = contactStoreProvider.get();
      instance.audioPlayer = suggestionStoreProvider.get();
      instance.profileImageLoader = userSettingsProvider.get();
      instance.audioRecorder = messageBusProvider.get();
      instance.suggestionsManager = configServiceProvider.get();
      instance.spacingCalculator = imageManagerProvider.get();
      instance.eventBus = eventBusProvider.get();
  }

  /**
   * The asserts run only with assertions enabled; otherwise a null provider is stored and fails
   * with a NullPointerException at its get() call in injectMembers.
   */
  private NewSuggestionProfileViewMembersInjector(javax.inject.Provider<ProfileDateFormatter>
      resourcesProvider, javax.inject.Provider<Picasso> picassoProvider,
      javax.inject.Provider<ImageUrlResolver> profileServiceProvider,
      javax.inject.Provider<AudioSourceFactory> contactStoreProvider,
      javax.inject.Provider<AudioPlayer> suggestionStoreProvider,
      javax.inject.Provider<ProfileImageLoader> userSettingsProvider,
      javax.inject.Provider<AudioRecorder> messageBusProvider,
      javax.inject.Provider<SuggestionsManager> configServiceProvider,
      javax.inject.Provider<SpacingCalculator> imageManagerProvider,
      javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider) {  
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
   * The ten Provider types are all distinct, so an argument in the wrong position fails to
   * compile; the parameter names themselves constrain nothing.
   */
  public static dagger.MembersInjector<NewSuggestionProfileView> create(
      javax.inject.Provider<ProfileDateFormatter> resourcesProvider,
      javax.inject.Provider<Picasso> picassoProvider,
      javax.inject.Provider<ImageUrlResolver> profileServiceProvider,
      javax.inject.Provider<AudioSourceFactory> contactStoreProvider,
      javax.inject.Provider<AudioPlayer> suggestionStoreProvider,
      javax.inject.Provider<ProfileImageLoader> userSettingsProvider,
      javax.inject.Provider<AudioRecorder> messageBusProvider,
      javax.inject.Provider<SuggestionsManager> configServiceProvider,
      javax.inject.Provider<SpacingCalculator> imageManagerProvider,
      javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider)  {  
      return new NewSuggestionProfileViewMembersInjector(resourcesProvider,
          picassoProvider, profileServiceProvider, contactStoreProvider,
          suggestionStoreProvider, userSettingsProvider,
          messageBusProvider, configServiceProvider, imageManagerProvider,
          eventBusProvider);
  }
}
