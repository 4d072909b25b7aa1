package com.lorrafen.whispar.android.view;

/**
 * Each a() call constructs a new DeepLinkRouter and passes it, with the injector, to b.a.d_2.a,
 * returning that result.
 */
public final class DeepLinkRouterFactory implements b.a.c_2<DeepLinkRouter> {
  private final b.a_2<DeepLinkRouter> deepLinkRouterMembersInjector;

  @Override
  public DeepLinkRouter a() {
    return b.a.d_2.a(deepLinkRouterMembersInjector,
        new DeepLinkRouter());
  }

  private DeepLinkRouterFactory(b.a_2<DeepLinkRouter> deepLinkRouterMembersInjector) {  
    // The assert only runs with assertions enabled.
    assert deepLinkRouterMembersInjector != null;
    this.deepLinkRouterMembersInjector = deepLinkRouterMembersInjector;
  }

  public static b.a.c_2<DeepLinkRouter> create(
      b.a_2<DeepLinkRouter> deepLinkRouterMembersInjector)  {  
      return new DeepLinkRouterFactory(deepLinkRouterMembersInjector);
  }
}
