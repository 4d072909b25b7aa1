/*
 * Dagger members injector for DeleteProfileQuestionFragment. It keeps four providers, and on each
 * injectMembers call it writes one value from each into the fragment. That includes
 * profileService, the service the fragment uses to fetch the delete-reason questions. Instances
 * come only from the static create factory.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.DeleteReasonQuestionService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileQuestionFragmentMembersInjector implements MembersInjector<DeleteProfileQuestionFragment> {
  private final Provider<AnalyticsTracker> serviceProvider;

  private final Provider<DeepLinkRouter> viewProvider;

  private final Provider<WhisparUris> settingsProvider;

  private final Provider<DeleteReasonQuestionService> profileProvider;

  private ProfileQuestionFragmentMembersInjector(
      Provider<AnalyticsTracker> serviceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> settingsProvider,
      Provider<DeleteReasonQuestionService> profileProvider) {
    // These checks are active only with Java assertions enabled, so a null provider may otherwise
    // go unnoticed until injection.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public void injectMembers(DeleteProfileQuestionFragment instance) {
    // Rejects a null fragment before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = serviceProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = settingsProvider.get();
    // This is the service that the fragment's onCreateView and retry use to fetch the
    // delete-reason questions, so injection must happen before the view is created.
    instance.profileService = profileProvider.get();
  }

  /**
   * The parameter types are distinct, so reordering them does not compile.
   */
  public static MembersInjector<DeleteProfileQuestionFragment> create(
      Provider<AnalyticsTracker> serviceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> settingsProvider,
      Provider<DeleteReasonQuestionService> profileProvider) {
    return new ProfileQuestionFragmentMembersInjector(
        serviceProvider, viewProvider, settingsProvider, profileProvider);
  }
}
