/*
 * Fills the six package-private dependency fields of a CallStatusBar from javax.inject providers.
 * create wraps the providers. Each injectMembers call then takes one value from every provider and
 * writes it into the field of the same role. These are the fields CallStatusBar reads after its
 * inject call, including bus for registration and callService for its state.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class CallStatusBar_MembersInjector implements dagger.MembersInjector {
  /**
   * The providers themselves are stored, not their values, so every injectMembers call asks each
   * provider again. Whether that returns a shared object or a new one depends on how the type is
   * bound.
   */
  private final javax.inject.Provider<DirectCallController> callServiceProvider;

  private final javax.inject.Provider<ProfileImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<ProfileDateFormatter> nameFormatterProvider;

  private final javax.inject.Provider<DeepLinkRouter> navigatorProvider;

  private final javax.inject.Provider<WhisparUris> actionFactoryProvider;

  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

  private CallStatusBar_MembersInjector(
      javax.inject.Provider<DirectCallController> callServiceProvider,
      javax.inject.Provider<ProfileImageLoader> imageLoaderProvider,
      javax.inject.Provider<ProfileDateFormatter> nameFormatterProvider,
      javax.inject.Provider<DeepLinkRouter> navigatorProvider,
      javax.inject.Provider<WhisparUris> actionFactoryProvider,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert callServiceProvider != null;
    this.callServiceProvider = callServiceProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert nameFormatterProvider != null;
    this.nameFormatterProvider = nameFormatterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert actionFactoryProvider != null;
    this.actionFactoryProvider = actionFactoryProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // The cast happens before the null check. An object of another type fails with
    // ClassCastException, while null passes the cast and reaches the explicit
    // NullPointerException.
    CallStatusBar instance = (CallStatusBar) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are assigned in this order. If a provider throws, the fields after it stay unset.
    instance.callService = callServiceProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.nameFormatter = nameFormatterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.actionFactory = actionFactoryProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * The only public way to build an injector, because the constructor is private.
   */
  public static dagger.MembersInjector<CallStatusBar> create(
      javax.inject.Provider<DirectCallController> callServiceProvider,
      javax.inject.Provider<ProfileImageLoader> imageLoaderProvider,
      javax.inject.Provider<ProfileDateFormatter> nameFormatterProvider,
      javax.inject.Provider<DeepLinkRouter> navigatorProvider,
      javax.inject.Provider<WhisparUris> actionFactoryProvider,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider) {  
      return new CallStatusBar_MembersInjector(callServiceProvider, imageLoaderProvider, nameFormatterProvider, navigatorProvider, actionFactoryProvider, busProvider);
  }
}
