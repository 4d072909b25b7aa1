package com.lorrafen.whispar.android.ui.profile.whispar;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the holder's three injected fields. The holder constructor reads contactService right after
 * injection.
 */
public final class ViewHolderMembersInjector implements MembersInjector<WhisparViewHolder> {
  private final Provider<ProfileDateFormatter> imageHelperProvider;

  private final Provider<AppContextManager> contactServiceProvider;

  private final Provider<NetworkMonitor> busServiceProvider;

  private ViewHolderMembersInjector(Provider<ProfileDateFormatter> imageHelperProvider,
      Provider<AppContextManager> contactServiceProvider,
      Provider<NetworkMonitor> busServiceProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider fails later, on
    // get().
    assert imageHelperProvider != null;
    this.imageHelperProvider = imageHelperProvider;
    assert contactServiceProvider != null;
    this.contactServiceProvider = contactServiceProvider;
    assert busServiceProvider != null;
    this.busServiceProvider = busServiceProvider;
  }

  @Override
  public void injectMembers(WhisparViewHolder instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageHelper = imageHelperProvider.get();
    instance.contactService = contactServiceProvider.get();
    instance.busService = busServiceProvider.get();
  }

  public static MembersInjector<WhisparViewHolder> create(
      Provider<ProfileDateFormatter> imageHelperProvider,
      Provider<AppContextManager> contactServiceProvider,
      Provider<NetworkMonitor> busServiceProvider) {
    return new ViewHolderMembersInjector(imageHelperProvider, contactServiceProvider, busServiceProvider);
  }
}
