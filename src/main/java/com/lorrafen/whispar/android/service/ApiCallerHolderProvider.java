package com.lorrafen.whispar.android.service;

public final class ApiCallerHolderProvider implements dagger.internal.Factory {
    private final dagger.MembersInjector<ApiCallerHolder2> provider;

    @Override
    public final Object get() {
        // Builds a new ApiCallerHolder2 on every call and passes it to dagger.internal.MembersInjectors.injectMembers along with the
        // injector.
        return (ApiCallerHolder2) dagger.internal.MembersInjectors.injectMembers(provider, new ApiCallerHolder2());
    }

    private ApiCallerHolderProvider(dagger.MembersInjector<ApiCallerHolder2> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.internal.Factory<ApiCallerHolder2> create(dagger.MembersInjector<ApiCallerHolder2> provider) {
        return new ApiCallerHolderProvider(provider);
    }
}
