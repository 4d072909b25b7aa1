/*
 * Dagger factory that builds a new PrefsStore from the provided Context and JsonMapper on every
 * get call, with no caching at this level.
 */
package com.lorrafen.whispar.android.service.preferences;

import android.content.Context;

import com.lorrafen.whispar.android.service.JsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<JsonMapper> serializerProvider;

    @Override
    public final Object get() {
        return new PrefsStore(this.contextProvider.get(), this.serializerProvider.get());
    }

    private PrefsStoreFactory(Provider<Context> context, Provider<JsonMapper> serializer) {
        // These null checks run only when Java assertions are enabled.
        assert context != null;
        this.contextProvider = context;
        assert serializer != null;
        this.serializerProvider = serializer;
    }

    /**
     * This is the only way to obtain the factory, since its constructor is private.
     */
    public static Factory<PrefsStore> create(Provider<Context> context, Provider<JsonMapper> serializer) {
        return new PrefsStoreFactory(context, serializer);
    }
}
