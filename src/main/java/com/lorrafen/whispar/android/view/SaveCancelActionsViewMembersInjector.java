/*
 * Injects SaveCancelActionsView's tracker field from a stored provider. The view's constructor
 * calls this through the application component, outside edit mode. The private constructor is
 * reached only through create.
 */
package com.lorrafen.whispar.android.view;

/**
 * Sets tracker on a SaveCancelActionsView; trackerProvider.get() is called on every injection.
 */
public final class SaveCancelActionsViewMembersInjector implements dagger.MembersInjector<SaveCancelActionsView> {
  private final javax.inject.Provider<com.lorrafen.whispar.android.service.AnalyticsTracker> trackerProvider;

  @Override
  public void injectMembers(SaveCancelActionsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so it is assigned directly.
    instance.tracker = trackerProvider.get();
  }

  private SaveCancelActionsViewMembersInjector(javax.inject.Provider<com.lorrafen.whispar.android.service.AnalyticsTracker> trackerProvider) {
    // This check works only with assertions enabled; without it, a null provider fails on the
    // first injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static dagger.MembersInjector<SaveCancelActionsView> create(javax.inject.Provider<com.lorrafen.whispar.android.service.AnalyticsTracker> trackerProvider) {
      return new SaveCancelActionsViewMembersInjector(trackerProvider);
  }
}
