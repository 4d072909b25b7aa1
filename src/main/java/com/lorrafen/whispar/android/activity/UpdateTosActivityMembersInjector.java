/*
 * Sets the five dependency fields of an UpdateTosActivity. create stores one provider per field.
 * injectMembers first rejects a null activity, then calls get() on each provider in field order
 * and assigns each result directly to the matching package-private field.
 */
package com.lorrafen.whispar.android.activity;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateTosActivityMembersInjector
  implements MembersInjector<UpdateTosActivity>
{
  private final Provider<ProfileService> profileServiceProvider;
  private final Provider<DeepLinkRouter> deepLinkRouterProvider;
  private final Provider<AppContextManager> contextManagerProvider;
  private final Provider<ProfileDateFormatter> dateFormatterProvider;
  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * Unlike the six-provider activity injectors, this one stores the providers without assertions;
   * a null provider fails with a NullPointerException at its get() call in injectMembers.
   */
  private UpdateTosActivityMembersInjector(Provider<ProfileService> profileServiceProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<AppContextManager> contextManagerProvider, Provider<ProfileDateFormatter> dateFormatterProvider, Provider<AnalyticsTracker> trackerProvider)
  {
    this.profileServiceProvider = profileServiceProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.contextManagerProvider = contextManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<UpdateTosActivity> create(Provider<ProfileService> profileServiceProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<AppContextManager> contextManagerProvider, Provider<ProfileDateFormatter> dateFormatterProvider, Provider<AnalyticsTracker> trackerProvider)
  {
    return new UpdateTosActivityMembersInjector(profileServiceProvider, deepLinkRouterProvider, contextManagerProvider, dateFormatterProvider, trackerProvider);
  }

  @Override
  public final void injectMembers(UpdateTosActivity instance)
  {
    // The null check comes first, so no provider is called when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once for each injection; whether two activities receive the same instance depends
    // on how each provider is scoped.
    instance.profileService = this.profileServiceProvider.get();
    instance.deepLinkRouter = this.deepLinkRouterProvider.get();
    instance.contextManager = this.contextManagerProvider.get();
    instance.dateFormatter = this.dateFormatterProvider.get();
    instance.tracker = this.trackerProvider.get();
  }
}
