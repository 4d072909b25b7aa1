/*
 * Dagger members injector that fills a ViewBindings.PicassoHolder's picasso field from a Provider,
 * fetching a fresh value on each injectMembers call. create is the only way to build one.
 */
package com.lorrafen.whispar.android.binding;

import com.squareup.picasso.Picasso;

public final class ComponentMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<Picasso> provider;

    @Override
    public final void injectMembers(Object object) {
        // Casts first, so a non-holder argument fails with ClassCastException; null passes the
        // cast and reaches the explicit check.
        ViewBindings.PicassoHolder instance = (ViewBindings.PicassoHolder) object;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.picasso = provider.get();
        }
    }

    private ComponentMembersInjector(javax.inject.Provider<Picasso> provider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later at get.
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<ViewBindings.PicassoHolder> create(javax.inject.Provider<Picasso> provider) {
        return new ComponentMembersInjector(provider);
    }
}
