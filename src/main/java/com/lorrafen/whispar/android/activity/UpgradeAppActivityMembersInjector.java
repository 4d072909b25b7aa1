/*
 * Sets the three dependency fields of an UpgradeAppActivity. create keeps one provider per field.
 * injectMembers rejects a null activity, then assigns each provider's get() result to the matching
 * package-private field.
 */
package com.lorrafen.whispar.android.activity;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpgradeAppActivityMembersInjector
  implements MembersInjector<UpgradeAppActivity>
{
  private final Provider<ProfileDateFormatter> dateFormatterProvider;
  private final Provider<AppContextManager> contextManagerProvider;
  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * The providers are stored without null checks, so a null provider shows up as a
   * NullPointerException in injectMembers.
   */
  private UpgradeAppActivityMembersInjector(Provider<ProfileDateFormatter> dateFormatterProvider, Provider<AppContextManager> contextManagerProvider, Provider<AnalyticsTracker> trackerProvider)
  {
    this.dateFormatterProvider = dateFormatterProvider;
    this.contextManagerProvider = contextManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<UpgradeAppActivity> create(Provider<ProfileDateFormatter> dateFormatterProvider, Provider<AppContextManager> contextManagerProvider, Provider<AnalyticsTracker> trackerProvider)
  {
    return new UpgradeAppActivityMembersInjector(dateFormatterProvider, contextManagerProvider, trackerProvider);
  }

  @Override
  public final void injectMembers(UpgradeAppActivity instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow field order; tracker is the field the activity reads in onResume.
    instance.dateFormatter = this.dateFormatterProvider.get();
    instance.contextManager = this.contextManagerProvider.get();
    instance.tracker = this.trackerProvider.get();
  }
}
