/*
 * Dagger factory for ProfileService. Each get call builds a new ProfileService with its
 * no-argument constructor and fills its fields through the members injector before returning it.
 * create is the only way to build the factory, since the constructor is private.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileServiceProvider implements Factory<ProfileService> {
    private final MembersInjector<ProfileService> profileServiceInjector;

    @Override
    public final ProfileService get() {
        return MembersInjectors.injectMembers(profileServiceInjector, new ProfileService());
    }

    private ProfileServiceProvider(MembersInjector<ProfileService> profileServiceInjector) {
        assert profileServiceInjector != null;
        this.profileServiceInjector = profileServiceInjector;
    }

    public static Factory<ProfileService> create(MembersInjector<ProfileService> profileServiceInjector) {
        return new ProfileServiceProvider(profileServiceInjector);
    }
}
