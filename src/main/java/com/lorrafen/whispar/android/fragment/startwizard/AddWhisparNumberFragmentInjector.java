/*
 * Fills the dependency fields of an AddWhisparNumberFragment from five providers. The tracker,
 * router and URI providers first go through VisibilityAwareFragmentMembersInjector for inherited
 * members; then the tracker, KeyValueStore and Picasso providers set the fragment's own fields.
 * The tracker provider is thus asked twice per injection, once for the inherited member and once
 * for the fragment's tracker field. Instances come only from the static create factory.
 */
package com.lorrafen.whispar.android.fragment.startwizard;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWhisparNumberFragmentInjector implements MembersInjector<AddWhisparNumberFragment> {
  private final Provider<AnalyticsTracker> trackerProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> sessionProvider;
  private final Provider<KeyValueStore> preferencesProvider;
  private final Provider<Picasso> picassoProvider;

  private AddWhisparNumberFragmentInjector(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider, Provider<KeyValueStore> preferencesProvider, Provider<Picasso> picassoProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // fails at its first get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(AddWhisparNumberFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the fragment's own fields, so both sets are in place
    // when injection returns.
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectService(instance, trackerProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectView(instance, viewProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectUri(instance, sessionProvider);
    // A second get() on the tracker provider; whether it returns the same object as the inherited
    // member depends on how the provider is bound.
    instance.tracker = trackerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * The factory only forwards the five providers to the private constructor, in parameter order.
   */
  public static MembersInjector<AddWhisparNumberFragment> create(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider, Provider<KeyValueStore> preferencesProvider, Provider<Picasso> picassoProvider) {  
    return new AddWhisparNumberFragmentInjector(trackerProvider, viewProvider, sessionProvider, preferencesProvider, picassoProvider);
  }
}
