package com.lorrafen.whispar.android.service;

public final class ApiCallerHolderProvider implements b.a.c_2 {
    private final b.a_2<ApiCallerHolder2> provider;

    @Override
    public final Object a() {
        // Builds a new ApiCallerHolder2 on every call and passes it to b.a.d_2.a along with the
        // injector.
        return (ApiCallerHolder2) b.a.d_2.a(provider, new ApiCallerHolder2());
    }

    private ApiCallerHolderProvider(b.a_2<ApiCallerHolder2> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static b.a.c_2<ApiCallerHolder2> create(b.a_2<ApiCallerHolder2> provider) {
        return new ApiCallerHolderProvider(provider);
    }
}
