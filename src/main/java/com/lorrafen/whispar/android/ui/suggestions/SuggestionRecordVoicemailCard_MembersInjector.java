package com.lorrafen.whispar.android.ui.suggestions;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

/**
 * Fills the injectable fields of SuggestionRecordVoicemailCard, each from its own stored source.
 */
public final class SuggestionRecordVoicemailCard_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<Picasso> picassoProvider;
    private final javax.inject.Provider<ImageUrlResolver> imageUrlProviderSource;
    private final javax.inject.Provider<AudioSourceFactory> suggestionServiceProvider;
    private final javax.inject.Provider<AudioRecorder> audioRecorderHelperProvider;

    /**
     * Every call overwrites each field with a fresh result from its source's get(). A null instance
     * throws instead of being ignored, and an instance of any other type fails the cast.
     */
    @Override
    public final void injectMembers(Object instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            final SuggestionRecordVoicemailCard instance2 = (SuggestionRecordVoicemailCard) instance;
            instance2.picasso = picassoProvider.get();
            instance2.imageUrlProvider = imageUrlProviderSource.get();
            instance2.suggestionService = suggestionServiceProvider.get();
            instance2.audioRecorderHelper = audioRecorderHelperProvider.get();
        }
    }

    /**
     * These null checks run only when assertions are enabled. Without them a null source fails
     * later, when get() is called on it.
     */
    private SuggestionRecordVoicemailCard_MembersInjector(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ImageUrlResolver> imageUrlProviderSource, javax.inject.Provider<AudioSourceFactory> suggestionServiceProvider, javax.inject.Provider<AudioRecorder> audioRecorderHelperProvider) {
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
        assert imageUrlProviderSource != null;
        this.imageUrlProviderSource = imageUrlProviderSource;
        assert suggestionServiceProvider != null;
        this.suggestionServiceProvider = suggestionServiceProvider;
        assert audioRecorderHelperProvider != null;
        this.audioRecorderHelperProvider = audioRecorderHelperProvider;
    }

    /**
     * Sources are given in field order: picasso, imageUrlProvider, suggestionService,
     * audioRecorderHelper.
     */
    public static dagger.MembersInjector<SuggestionRecordVoicemailCard> create(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ImageUrlResolver> imageUrlProviderSource, javax.inject.Provider<AudioSourceFactory> suggestionServiceProvider, javax.inject.Provider<AudioRecorder> audioRecorderHelperProvider) {
        return new SuggestionRecordVoicemailCard_MembersInjector(picassoProvider, imageUrlProviderSource, suggestionServiceProvider, audioRecorderHelperProvider);
    }
}
