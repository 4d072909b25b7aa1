/*
 * Supplies DeepLinkRouter instances for dagger without keeping one, so every get() builds a fresh
 * router whose fields are filled by the injector passed to create.
 */
package com.lorrafen.whispar.android.view;

/**
 * Each get() call constructs a new DeepLinkRouter and passes it, with the injector, to dagger.internal.MembersInjectors.injectMembers,
 * returning that result.
 */
public final class DeepLinkRouterFactory implements dagger.internal.Factory<DeepLinkRouter> {
  private final dagger.MembersInjector<DeepLinkRouter> deepLinkRouterMembersInjector;

  @Override
  public DeepLinkRouter get() {
    return dagger.internal.MembersInjectors.injectMembers(deepLinkRouterMembersInjector,
        new DeepLinkRouter());
  }

  private DeepLinkRouterFactory(dagger.MembersInjector<DeepLinkRouter> deepLinkRouterMembersInjector) {  
    // Checked only with assertions enabled; otherwise a null injector is accepted here.
    assert deepLinkRouterMembersInjector != null;
    this.deepLinkRouterMembersInjector = deepLinkRouterMembersInjector;
  }

  public static dagger.internal.Factory<DeepLinkRouter> create(
      dagger.MembersInjector<DeepLinkRouter> deepLinkRouterMembersInjector)  {  
      return new DeepLinkRouterFactory(deepLinkRouterMembersInjector);
  }
}
