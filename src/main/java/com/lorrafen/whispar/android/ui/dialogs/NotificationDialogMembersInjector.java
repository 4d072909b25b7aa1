/*
 * Dagger members injector that fills NotificationDialogFragment's package-private apiService and
 * serializer fields from two providers. Each injectMembers call takes a new get() from both
 * providers. The constructor is private, so create is the only way to build one.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDialogMembersInjector implements MembersInjector<NotificationDialogFragment> {
  private final Provider<ProfileService> apiServiceProvider;
  private final Provider<JsonMapper> serializerProvider;

  private NotificationDialogMembersInjector(
      Provider<ProfileService> apiServiceProvider,
      Provider<JsonMapper> serializerProvider) {
    // These checks run only when assertions are enabled. Otherwise null providers are stored and
    // fail later, in injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public void injectMembers(NotificationDialogFragment instance) {
    // A null target is rejected explicitly, with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.serializer = serializerProvider.get();
  }

  public static MembersInjector<NotificationDialogFragment> create(
      Provider<ProfileService> apiServiceProvider,
      Provider<JsonMapper> serializerProvider) {
    return new NotificationDialogMembersInjector(apiServiceProvider, serializerProvider);
  }
}
