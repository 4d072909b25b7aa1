/*
 * Fills a StartWizardPage1Fragment's injected state: the VisibilityAwareFragment state through
 * three static helpers, then the fragment's own wizardService. The providers are passed in through
 * create and read on every injectMembers call.
 */
package com.lorrafen.whispar.android.fragment.startwizard;

import com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import javax.inject.Provider;

public final class StartWizardPage1Fragment_MembersInjector implements dagger.MembersInjector<StartWizardPage1Fragment> {
  @Override
  public void injectMembers(StartWizardPage1Fragment instance) {
    // Fails fast with an explicit message instead of a NullPointerException inside one of the
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class state is injected first, then the subclass field.
    VisibilityAwareFragmentMembersInjector.injectService(instance, wizardServiceProvider);
    VisibilityAwareFragmentMembersInjector.injectView(instance, viewProvider);
    VisibilityAwareFragmentMembersInjector.injectUri(instance, chatServiceProvider);
    // wizardServiceProvider is handed to injectService and read again here, so both fields hold
    // the same instance only if the provider returns one.
    instance.wizardService = wizardServiceProvider.get();
  }

  private final Provider<AnalyticsTracker> wizardServiceProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> chatServiceProvider;

  private StartWizardPage1Fragment_MembersInjector(
      Provider<AnalyticsTracker> wizardServiceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> chatServiceProvider) {  
    assert wizardServiceProvider != null;
    this.wizardServiceProvider = wizardServiceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
  }

  /**
   * The only way to build this injector, since the constructor is private; all three providers
   * must be non-null.
   */
  public static dagger.MembersInjector<StartWizardPage1Fragment> create(
      Provider<AnalyticsTracker> wizardServiceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> chatServiceProvider) {  
      return new StartWizardPage1Fragment_MembersInjector(wizardServiceProvider, viewProvider, chatServiceProvider);
  }
}
