/*
 * Dagger members injector that sets the cache field of an AlertNotificationMessageService to a
 * KeyValueStore from the given provider. Instances come only from create. Each injectMembers call
 * asks the provider again, so whether the store is shared depends on how that provider is scoped.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertNotificationMessageServiceMembersInjector implements MembersInjector<AlertNotificationMessageService> {
    private final Provider<KeyValueStore> notificationStoreProvider;

    @Override
    public final void injectMembers(final AlertNotificationMessageService arg) {
        // A null target fails with a NullPointerException before the provider is touched.
        if (arg == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        arg.cache = notificationStoreProvider.get();
    }

    private AlertNotificationMessageServiceMembersInjector(Provider<KeyValueStore> notificationStore) {
        assert notificationStore != null;
        notificationStoreProvider = notificationStore;
    }

    public static MembersInjector<AlertNotificationMessageService> create(Provider<KeyValueStore> notificationStore) {
        return new AlertNotificationMessageServiceMembersInjector(notificationStore);
    }
}
