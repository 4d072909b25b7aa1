/*
 * Writes the four injectable fields of StickersBar from Dagger providers. create builds the
 * injector, and injectMembers assigns one value from each provider to the matching package-private
 * field. The binding and the adapter are set by the StickersBar constructor, not here.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.ScreenSeenTracker;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps a provider for each injected field; create and the constructor take them in this order.
 */
public final class StickersBarMembersInjector implements MembersInjector<StickersBar> {
  private final Provider<SpacingCalculator> layoutUtilProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<ScreenSeenTracker> preferencesProvider;

  private final Provider<ProfileCompletenessChecker> userStateProvider;

  private StickersBarMembersInjector(
      Provider<SpacingCalculator> layoutUtilProvider,
      Provider<Bus> eventBusProvider,
      Provider<ScreenSeenTracker> preferencesProvider,
      Provider<ProfileCompletenessChecker> userStateProvider) {
    // These checks act only when Java assertions are on; if they are off, a null provider is kept
    // and throws once get is called on it.
    assert layoutUtilProvider != null;
    this.layoutUtilProvider = layoutUtilProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userStateProvider != null;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public void injectMembers(StickersBar instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; whether the value is shared or new depends on the
    // provider's binding.
    instance.layoutUtil = layoutUtilProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.userState = userStateProvider.get();
  }

  /**
   * The constructor is private, so every injector comes from this factory.
   */
  public static MembersInjector<StickersBar> create(
      Provider<SpacingCalculator> layoutUtilProvider,
      Provider<Bus> eventBusProvider,
      Provider<ScreenSeenTracker> preferencesProvider,
      Provider<ProfileCompletenessChecker> userStateProvider) {
    return new StickersBarMembersInjector(
        layoutUtilProvider, eventBusProvider, preferencesProvider, userStateProvider);
  }
}
