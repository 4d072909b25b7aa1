/*
 * Writes the four injectable fields of SoundsBar from Dagger providers. create wraps the providers
 * in an injector, and injectMembers pulls one value from each provider into the matching
 * package-private field. Binding, bar and adapter are not touched here; the SoundsBar constructor
 * sets those itself.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.ScreenSeenTracker;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, in the same order that create and the constructor take
 * them.
 */
public final class SoundsBarMembersInjector implements MembersInjector<SoundsBar> {
  private final Provider<SpacingCalculator> layoutUtilProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<ScreenSeenTracker> preferencesProvider;

  private final Provider<ProfileCompletenessChecker> userStateProvider;

  private SoundsBarMembersInjector(
      Provider<SpacingCalculator> layoutUtilProvider,
      Provider<Bus> eventBusProvider,
      Provider<ScreenSeenTracker> preferencesProvider,
      Provider<ProfileCompletenessChecker> userStateProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and throws later when get is called on it.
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
  public void injectMembers(SoundsBar instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once per provider; whether that returns a shared or a fresh object
    // depends on how the provider is bound.
    instance.layoutUtil = layoutUtilProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.userState = userStateProvider.get();
  }

  /**
   * The constructor is private, so this factory is the only way to build an injector.
   */
  public static MembersInjector<SoundsBar> create(
      Provider<SpacingCalculator> layoutUtilProvider,
      Provider<Bus> eventBusProvider,
      Provider<ScreenSeenTracker> preferencesProvider,
      Provider<ProfileCompletenessChecker> userStateProvider) {
    return new SoundsBarMembersInjector(
        layoutUtilProvider, eventBusProvider, preferencesProvider, userStateProvider);
  }
}
