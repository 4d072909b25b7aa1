package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

/**
 * Fills the six injected fields of a CallStatusBar, each from its own provider.
 */
public final class CallStatusBar_MembersInjector implements b.a_2 {
  private final javax.a.a_2<DirectCallController> callServiceProvider;

  private final javax.a.a_2<ProfileImageLoader> imageLoaderProvider;

  private final javax.a.a_2<ProfileDateFormatter> nameFormatterProvider;

  private final javax.a.a_2<DeepLinkRouter> navigatorProvider;

  private final javax.a.a_2<WhisparUris> actionFactoryProvider;

  private final javax.a.a_2<com.f.a.b_2> busProvider;

  private CallStatusBar_MembersInjector(
      javax.a.a_2<DirectCallController> callServiceProvider,
      javax.a.a_2<ProfileImageLoader> imageLoaderProvider,
      javax.a.a_2<ProfileDateFormatter> nameFormatterProvider,
      javax.a.a_2<DeepLinkRouter> navigatorProvider,
      javax.a.a_2<WhisparUris> actionFactoryProvider,
      javax.a.a_2<com.f.a.b_2> busProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider throws
    // later, during injection.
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
  public void a(Object o) {
    // Casting null succeeds, so the explicit check below still catches a null argument. A wrong
    // type throws ClassCastException here.
    CallStatusBar instance = (CallStatusBar) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so every injected instance gets its own lookup.
    instance.callService = callServiceProvider.a();
    instance.imageLoader = imageLoaderProvider.a();
    instance.nameFormatter = nameFormatterProvider.a();
    instance.navigator = navigatorProvider.a();
    instance.actionFactory = actionFactoryProvider.a();
    instance.bus = busProvider.a();
  }

  /**
   * Static factory, since the constructor is private. Providers are passed in the same order.
   */
  public static b.a_2<CallStatusBar> create(
      javax.a.a_2<DirectCallController> callServiceProvider,
      javax.a.a_2<ProfileImageLoader> imageLoaderProvider,
      javax.a.a_2<ProfileDateFormatter> nameFormatterProvider,
      javax.a.a_2<DeepLinkRouter> navigatorProvider,
      javax.a.a_2<WhisparUris> actionFactoryProvider,
      javax.a.a_2<com.f.a.b_2> busProvider) {  
      return new CallStatusBar_MembersInjector(callServiceProvider, imageLoaderProvider, nameFormatterProvider, navigatorProvider, actionFactoryProvider, busProvider);
  }
}
