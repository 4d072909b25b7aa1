/*
 * Dagger members injector for ContactListCircleView. It keeps three providers and, on each
 * injectMembers call, sets the view's profileImageLoader, picasso and imageUrlProvider fields from
 * fresh provider.get() calls. Those fields are package-private in the view so that this class, in
 * the same package, can assign them.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

public final class ContactListCircleView_MembersInjector implements dagger.MembersInjector<ContactListCircleView> {

    private final javax.inject.Provider<ProfileImageLoader> uiHelperProvider;
    private final javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider;
    private final javax.inject.Provider<ImageUrlResolver> imageUrlProviderProvider;

    private ContactListCircleView_MembersInjector(javax.inject.Provider<ProfileImageLoader> uiHelperProvider, javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider, javax.inject.Provider<ImageUrlResolver> imageUrlProviderProvider) {
        // These null checks run only when Java assertions are enabled. Without them, a null
        // provider shows up later as a NullPointerException inside injectMembers.
        assert uiHelperProvider != null;
        this.uiHelperProvider = uiHelperProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
        assert imageUrlProviderProvider != null;
        this.imageUrlProviderProvider = imageUrlProviderProvider;
    }

    @Override public final void injectMembers(final ContactListCircleView instance) {
        // Rejecting null up front gives a clear message instead of failing on the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileImageLoader = uiHelperProvider.get();
        instance.picasso = picassoProvider.get();
        instance.imageUrlProvider = imageUrlProviderProvider.get();
    }

    public static dagger.MembersInjector<ContactListCircleView> create(javax.inject.Provider<ProfileImageLoader> uiHelperProvider, javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider, javax.inject.Provider<ImageUrlResolver> imageUrlProviderProvider) {
        return new ContactListCircleView_MembersInjector(uiHelperProvider, picassoProvider, imageUrlProviderProvider);
    }
}
