package com.lorrafen.whispar.android.ui.contactslist;

import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

/**
 * Fills the three injected fields of ContactListCircleView, taking a fresh value from each
 * provider on every injection.
 */
public final class ContactListCircleView_MembersInjector implements b.a_2<ContactListCircleView> {

    private final javax.a.a_2<ProfileImageLoader> uiHelperProvider;
    private final javax.a.a_2<com.f.b.u> picassoProvider;
    private final javax.a.a_2<ImageUrlResolver> imageUrlProviderProvider;

    private ContactListCircleView_MembersInjector(javax.a.a_2<ProfileImageLoader> uiHelperProvider, javax.a.a_2<com.f.b.u> picassoProvider, javax.a.a_2<ImageUrlResolver> imageUrlProviderProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider is
        // accepted here and fails on the first injection.
        assert uiHelperProvider != null;
        this.uiHelperProvider = uiHelperProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
        assert imageUrlProviderProvider != null;
        this.imageUrlProviderProvider = imageUrlProviderProvider;
    }

    @Override public final void a(final ContactListCircleView instance) {
        // A null instance is rejected with an explicit message instead of failing on the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileImageLoader = uiHelperProvider.a();
        instance.picasso = picassoProvider.a();
        instance.imageUrlProvider = imageUrlProviderProvider.a();
    }

    public static b.a_2<ContactListCircleView> create(javax.a.a_2<ProfileImageLoader> uiHelperProvider, javax.a.a_2<com.f.b.u> picassoProvider, javax.a.a_2<ImageUrlResolver> imageUrlProviderProvider) {
        return new ContactListCircleView_MembersInjector(uiHelperProvider, picassoProvider, imageUrlProviderProvider);
    }
}
