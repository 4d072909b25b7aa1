package com.lorrafen.whispar.android.ui.suggestions;

import com.f.b.u;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

/**
 * Fills the injectable fields of SuggestionRecordVoicemailCard, each from its own stored source.
 */
public final class SuggestionRecordVoicemailCard_MembersInjector implements b.a_2 {
    private final javax.a.a_2<u> picassoProvider;
    private final javax.a.a_2<ImageUrlResolver> imageUrlProviderSource;
    private final javax.a.a_2<AudioSourceFactory> suggestionServiceProvider;
    private final javax.a.a_2<AudioRecorder> audioRecorderHelperProvider;

    /**
     * Every call overwrites each field with a fresh result from its source's a(). A null instance
     * throws instead of being ignored, and an instance of any other type fails the cast.
     */
    @Override
    public final void a(Object instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            final SuggestionRecordVoicemailCard instance2 = (SuggestionRecordVoicemailCard) instance;
            instance2.picasso = picassoProvider.a();
            instance2.imageUrlProvider = imageUrlProviderSource.a();
            instance2.suggestionService = suggestionServiceProvider.a();
            instance2.audioRecorderHelper = audioRecorderHelperProvider.a();
        }
    }

    /**
     * These null checks run only when assertions are enabled. Without them a null source fails
     * later, when a() is called on it.
     */
    private SuggestionRecordVoicemailCard_MembersInjector(javax.a.a_2<u> picassoProvider, javax.a.a_2<ImageUrlResolver> imageUrlProviderSource, javax.a.a_2<AudioSourceFactory> suggestionServiceProvider, javax.a.a_2<AudioRecorder> audioRecorderHelperProvider) {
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
    public static b.a_2<SuggestionRecordVoicemailCard> create(javax.a.a_2<u> picassoProvider, javax.a.a_2<ImageUrlResolver> imageUrlProviderSource, javax.a.a_2<AudioSourceFactory> suggestionServiceProvider, javax.a.a_2<AudioRecorder> audioRecorderHelperProvider) {
        return new SuggestionRecordVoicemailCard_MembersInjector(picassoProvider, imageUrlProviderSource, suggestionServiceProvider, audioRecorderHelperProvider);
    }
}
