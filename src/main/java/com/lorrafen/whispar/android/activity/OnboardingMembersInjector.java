/*
 * Fills the injectable fields of an OnboardingActivity from nine providers it holds from
 * construction on. The first six go through the static helpers of BaseActivityMembersInjector,
 * which write the fields declared on BaseActivity. The last three are read here and assigned
 * straight to fields of the activity itself. The constructor is private, so instances come only
 * from the static create factory. Each injectMembers call invokes get on every provider, in a
 * fixed order.
 */
package com.lorrafen.whispar.android.activity;

import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AlertNotificationMessageService;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardingMembersInjector
    implements MembersInjector<OnboardingActivity>
{
    /**
     * Fixed for the life of this injector. Each provider is named after the BaseActivity field it
     * fills, not after the type it supplies, so appSettingsProvider delivers the AudioRecorder
     * that ends up in appSettings.
     */
    private final Provider<AudioRecorder> appSettingsProvider;
    private final Provider<PollingScheduler> connectionMonitorProvider;
    private final Provider<AppContextManager> sessionManagerProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<DeepLinkRouter> notificationPresenterProvider;
    private final Provider<DirectCallController> callManagerProvider;
    private final Provider<ProfileDateFormatter> profileProvider;
    private final Provider<AlertNotificationMessageService> alertServiceProvider;
    private final Provider<SessionManager> appServiceProvider;

    /**
     * Keeps no per-activity state, so one injector can fill any number of OnboardingActivity
     * instances, one call each.
     */
    @Override
	public final void injectMembers(OnboardingActivity instance)
    {
        // A null activity is rejected before any provider's get is called.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The six base fields are written before the three onboarding fields. If a provider
        // throws, the fields after it keep the values they had before this call.
        BaseActivityMembersInjector.injectAppSettings(instance, appSettingsProvider);
        BaseActivityMembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider);
        BaseActivityMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
        BaseActivityMembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider);
        BaseActivityMembersInjector.injectCallManager(instance, callManagerProvider);
        // Assigned directly, so OnboardingActivity must declare numberFormatter, alertService and
        // profileHelper as non-private. profileProvider feeds numberFormatter and
        // appServiceProvider feeds profileHelper.
        instance.numberFormatter = profileProvider.get();
        instance.alertService = alertServiceProvider.get();
        instance.profileHelper = appServiceProvider.get();
    }

    /**
     * Private, so create is the way in. The asserts only run when the JVM has assertions enabled.
     * Otherwise a null provider is stored and fails with NullPointerException at its first get
     * inside injectMembers.
     */
    private OnboardingMembersInjector(Provider<AudioRecorder> appSettingsProvider,
            Provider<PollingScheduler> connectionMonitorProvider,
            Provider<AppContextManager> sessionManagerProvider,
            Provider<Bus> eventBusProvider,
            Provider<DeepLinkRouter> notificationPresenterProvider,
            Provider<DirectCallController> callManagerProvider,
            Provider<ProfileDateFormatter> profileProvider,
            Provider<AlertNotificationMessageService> alertServiceProvider,
            Provider<SessionManager> appServiceProvider)
    {
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
        assert connectionMonitorProvider != null;
        this.connectionMonitorProvider = connectionMonitorProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert notificationPresenterProvider != null;
        this.notificationPresenterProvider = notificationPresenterProvider;
        assert callManagerProvider != null;
        this.callManagerProvider = callManagerProvider;
        assert profileProvider != null;
        this.profileProvider = profileProvider;
        assert alertServiceProvider != null;
        this.alertServiceProvider = alertServiceProvider;
        assert appServiceProvider != null;
        this.appServiceProvider = appServiceProvider;
    }

    /**
     * Passes the nine providers to the constructor unchanged and in the same order. The returned
     * injector is typed by its interface only.
     */
    public static MembersInjector<OnboardingActivity> create(Provider<AudioRecorder> appSettingsProvider,
            Provider<PollingScheduler> connectionMonitorProvider,
            Provider<AppContextManager> sessionManagerProvider,
            Provider<Bus> eventBusProvider,
            Provider<DeepLinkRouter> notificationPresenterProvider,
            Provider<DirectCallController> callManagerProvider,
            Provider<ProfileDateFormatter> profileProvider,
            Provider<AlertNotificationMessageService> alertServiceProvider,
            Provider<SessionManager> appServiceProvider)
    {
        return new OnboardingMembersInjector(appSettingsProvider,
                connectionMonitorProvider,
                sessionManagerProvider,
                eventBusProvider,
                notificationPresenterProvider,
                callManagerProvider,
                profileProvider,
                alertServiceProvider,
                appServiceProvider);
    }
}
