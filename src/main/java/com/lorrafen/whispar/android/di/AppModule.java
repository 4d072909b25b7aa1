/*
 * Supplies the app-wide bindings for the object graph: the API endpoint pair, a configured Jackson
 * ObjectMapper, and the implementations behind JsonMapper and KeyValueStore. The
 * AppModule_*Factory classes call these static methods, or read the application field directly,
 * each time a dependency is requested.
 */
package com.lorrafen.whispar.android.di;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrafen.whispar.android.AppStrings;
import com.lorrafen.whispar.android.WhisparApplication;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.api.StringPair;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.preferences.PrefsStore;
import com.lorrafen.whispar.android.util.JsonMapperService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppModule {

    /**
     * Package-visible so AppModule_ProvidePicassoFactory can log failed image loads through it.
     */
    static final Logger logger = LoggerFactory.getLogger(AppModule.class);

    /**
     * Read by AppModule_ProvideContextFactory and AppModule_ProvideUiLanguageFactory.
     */
    WhisparApplication application;

    public AppModule(WhisparApplication application) {
        this.application = application;
    }

    public static StringPair provideApiClient() {
        // an empty mock server uri means no mock server
        String mockServerUri = AppStrings.MOCK_SERVER_URI;
        // Calling equals on the literal means a null constant would not throw, and the pair ends
        // up holding either a real URI or null, never an empty string.
        if ("".equals(mockServerUri)) mockServerUri = null;

        // the system property whispar.api.uri points the app at another server (the local stub server)
        return new StringPair(System.getProperty("whispar.api.uri", "https://api.voicedating.example/"), mockServerUri);
    }

    public static ObjectMapper provideObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        // Unknown JSON properties are skipped instead of raising an exception, so responses that
        // carry extra fields still deserialize.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // unknown enum values are read as null
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);

        return mapper;
    }

    /**
     * Returns its argument unchanged, so a JsonMapper request gets whatever JsonMapperService the
     * graph supplies.
     */
    public static JsonMapper provideSettings(JsonMapperService util) {
        return util;
    }

    public static KeyValueStore provideCoreService(PrefsStore service) {
        return service;
    }
}
