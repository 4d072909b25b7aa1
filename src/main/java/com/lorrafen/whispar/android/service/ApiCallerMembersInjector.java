/*
 * Dagger members injector for BillingManager that sets its apiCaller and preferences fields from
 * two providers on each injectMembers call.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

public final class ApiCallerMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<ApiCaller> apiCallerProvider;
    private final javax.inject.Provider<KeyValueStore> storageProvider;

    /**
     * The target must be a BillingManager, and null throws before any field is set. apiCaller is
     * assigned first, so if the storage provider throws, only apiCaller has been set.
     */
    @Override
    public final void injectMembers(Object obj) {
        BillingManager billingManager = (BillingManager) obj;
        if (billingManager != null) {
            billingManager.apiCaller = apiCallerProvider.get();
            billingManager.preferences = storageProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Null providers are caught here only when assertions are enabled.
     */
    private ApiCallerMembersInjector(javax.inject.Provider<ApiCaller> apiCallerProvider, javax.inject.Provider<KeyValueStore> storageProvider) {
        assert apiCallerProvider != null;
        this.apiCallerProvider = apiCallerProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static dagger.MembersInjector<BillingManager> create(javax.inject.Provider<ApiCaller> apiCallerProvider, javax.inject.Provider<KeyValueStore> storageProvider) {
        return new ApiCallerMembersInjector(apiCallerProvider, storageProvider);
    }
}
