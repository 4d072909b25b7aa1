/*
 * Dagger members injector that fills ApiCallerHolder2.apiCaller, asking the provider again on
 * every injectMembers call.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;

public final class ApiCallerHolderMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<ApiCaller> apiCallerProvider;

    /**
     * A null target throws NullPointerException, and a non-null object of another type fails the
     * cast with ClassCastException.
     */
    @Override
    public final void injectMembers(Object obj) {
        ApiCallerHolder2 apiCallerHolder2 = (ApiCallerHolder2) obj;
        if (apiCallerHolder2 != null) {
            apiCallerHolder2.apiCaller = apiCallerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private ApiCallerHolderMembersInjector(javax.inject.Provider<ApiCaller> apiCallerProvider) {
        assert apiCallerProvider != null;
        this.apiCallerProvider = apiCallerProvider;
    }

    public static dagger.MembersInjector<ApiCallerHolder2> create(javax.inject.Provider<ApiCaller> apiCallerProvider) {
        return new ApiCallerHolderMembersInjector(apiCallerProvider);
    }
}
