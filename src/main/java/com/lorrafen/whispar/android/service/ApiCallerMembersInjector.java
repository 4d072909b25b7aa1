package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

/**
 * Injects an ApiCaller and a KeyValueStore into a BillingManager, taking fresh values from the
 * providers on every call.
 */
public final class ApiCallerMembersInjector implements b.a_2 {
    private final javax.a.a_2<ApiCaller> apiCallerProvider;
    private final javax.a.a_2<KeyValueStore> storageProvider;

    @Override
    public final void a(Object obj) {
        BillingManager billingManager = (BillingManager) obj;
        if (billingManager != null) {
            billingManager.apiCaller = apiCallerProvider.a();
            billingManager.preferences = storageProvider.a();
            return;
        }
        // A null target throws instead of being skipped.
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private ApiCallerMembersInjector(javax.a.a_2<ApiCaller> apiCallerProvider, javax.a.a_2<KeyValueStore> storageProvider) {
        // These null checks run only when assertions are enabled.
        assert apiCallerProvider != null;
        this.apiCallerProvider = apiCallerProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static b.a_2<BillingManager> create(javax.a.a_2<ApiCaller> apiCallerProvider, javax.a.a_2<KeyValueStore> storageProvider) {
        return new ApiCallerMembersInjector(apiCallerProvider, storageProvider);
    }
}
