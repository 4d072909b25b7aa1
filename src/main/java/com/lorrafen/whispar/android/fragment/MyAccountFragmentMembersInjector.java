/*
 * Fills MyAccountFragment's package-visible fields from nine providers, including screenTracker,
 * uiController and uriResolver, which the fragment's base type declares. create builds the
 * injector once from the providers. Each injectMembers call then asks every provider for a value,
 * so whether fragments share instances depends on what each provider returns. The state provider
 * supplies the MyAccountState object that the fragment later changes.
 */
package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import javax.inject.Provider;

public final class MyAccountFragmentMembersInjector implements MembersInjector<MyAccountFragment> {
  /**
   * The provider names differ from the field names they fill, so the assignments in injectMembers
   * are the only record of which provider feeds which field.
   */
  private final Provider<AnalyticsTracker> screenProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> navigatorProvider;
  private final Provider<MyAccountFragment.MyAccountState> stateProvider;
  private final Provider<AppContextManager> userSessionProvider;
  private final Provider<ImageUrlResolver> imageServiceProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<ProfileImageLoader> avatarProvider;
  private final Provider<BillingManager> subscriptionServiceProvider;

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // A null target fails here with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked independently and no assignment reads another field, so their order
    // carries no dependency.
    instance.screenTracker = screenProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = navigatorProvider.get();
    instance.state = stateProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.imageService = imageServiceProvider.get();
    instance.picasso = picassoProvider.get();
    instance.avatarResources = avatarProvider.get();
    instance.subscriptionService = subscriptionServiceProvider.get();
  }

  /**
   * Private, so that create is the only way to build an injector.
   */
  private MyAccountFragmentMembersInjector(
      Provider<AnalyticsTracker> screenProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> navigatorProvider,
      Provider<MyAccountFragment.MyAccountState> stateProvider,
      Provider<AppContextManager> userSessionProvider,
      Provider<ImageUrlResolver> imageServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<ProfileImageLoader> avatarProvider,
      Provider<BillingManager> subscriptionServiceProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first injectMembers call.
    assert screenProvider != null;
    this.screenProvider = screenProvider;  
    assert viewProvider != null;
    this.viewProvider = viewProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert stateProvider != null;
    this.stateProvider = stateProvider;  
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;  
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert avatarProvider != null;
    this.avatarProvider = avatarProvider;  
    assert subscriptionServiceProvider != null;
    this.subscriptionServiceProvider = subscriptionServiceProvider;  
  }

  /**
   * All nine provider types differ, so arguments passed in the wrong order fail to compile instead
   * of filling the wrong field.
   */
  public static MembersInjector<MyAccountFragment> create(
      Provider<AnalyticsTracker> screenProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> navigatorProvider,
      Provider<MyAccountFragment.MyAccountState> stateProvider,
      Provider<AppContextManager> userSessionProvider,
      Provider<ImageUrlResolver> imageServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<ProfileImageLoader> avatarProvider,
      Provider<BillingManager> subscriptionServiceProvider) {  
    return new MyAccountFragmentMembersInjector(
        screenProvider,
        viewProvider,
        navigatorProvider,
        stateProvider,
        userSessionProvider,
        imageServiceProvider,
        picassoProvider,
        avatarProvider,
        subscriptionServiceProvider);
  }
}
