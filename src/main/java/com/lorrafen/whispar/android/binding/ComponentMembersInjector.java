package com.lorrafen.whispar.android.binding;

import com.f.b.u;

/**
 * Writes a fresh provider value into PicassoHolder.picasso on every call to a.
 */
public final class ComponentMembersInjector implements b.a_2 {
    private final javax.a.a_2<u> provider;

    @Override
    public final void a(Object object) {
        ViewBindings.PicassoHolder instance = (ViewBindings.PicassoHolder) object;
        // A null target fails here with an explicit message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.picasso = provider.a();
        }
    }

    private ComponentMembersInjector(javax.a.a_2<u> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static b.a_2<ViewBindings.PicassoHolder> create(javax.a.a_2<u> provider) {
        return new ComponentMembersInjector(provider);
    }
}
