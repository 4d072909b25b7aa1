/*
 * Gives a LoadingView its Otto Bus from a dagger provider; instances come only from create, and a
 * null view throws NullPointerException before the provider is asked.
 */
package com.lorrafen.whispar.android.view;

/**
 * Sets bus on a LoadingView; busProvider.get() is called on every injection.
 */
public final class LoadingViewMembersInjector implements dagger.MembersInjector<LoadingView> {
  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

  @Override
  public void injectMembers(LoadingView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  private LoadingViewMembersInjector(javax.inject.Provider<com.squareup.otto.Bus> busProvider) {  
    // Checked only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static dagger.MembersInjector<LoadingView> create(javax.inject.Provider<com.squareup.otto.Bus> busProvider)  {  
      return new LoadingViewMembersInjector(busProvider);
  }
}
