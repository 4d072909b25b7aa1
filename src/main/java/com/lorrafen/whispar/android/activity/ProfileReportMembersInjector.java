/*
 * Fills the six fields that BaseActivity declares on a ProfileReportActivity, and nothing else,
 * since this activity gets no injected fields of its own. Every field goes through a static helper
 * of BaseActivityMembersInjector that calls get on the matching provider. The private constructor
 * leaves the static create factory as the entry point, and one injector can serve many activities.
 */
package com.lorrafen.whispar.android.activity;

import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileReportMembersInjector
    implements MembersInjector<ProfileReportActivity>
{
    /**
     * Named after the BaseActivity fields they fill rather than their types, so
     * appSettingsProvider supplies the AudioRecorder for appSettings.
     */
    private final Provider<AudioRecorder> appSettingsProvider;
    private final Provider<PollingScheduler> connectionMonitorProvider;
    private final Provider<AppContextManager> sessionManagerProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<DeepLinkRouter> notificationPresenterProvider;
    private final Provider<DirectCallController> callManagerProvider;

    @Override
	public final void injectMembers(ProfileReportActivity instance)
    {
        // A null activity throws before any provider's get is called.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in a fixed order. If a provider throws, the remaining fields keep
        // their previous values.
        BaseActivityMembersInjector.injectAppSettings(instance, appSettingsProvider);
        BaseActivityMembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider);
        BaseActivityMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
        BaseActivityMembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider);
        BaseActivityMembersInjector.injectCallManager(instance, callManagerProvider);
    }

    /**
     * Private, so create is the only way in. The null asserts take effect only with assertions
     * enabled; otherwise a null provider surfaces at its first get.
     */
    private ProfileReportMembersInjector(Provider<AudioRecorder> appSettingsProvider,
            Provider<PollingScheduler> connectionMonitorProvider,
            Provider<AppContextManager> sessionManagerProvider,
            Provider<Bus> eventBusProvider,
            Provider<DeepLinkRouter> notificationPresenterProvider,
            Provider<DirectCallController> callManagerProvider)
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
    }

    /**
     * Hands the six providers to the constructor in the same order and returns the injector under
     * its interface type.
     */
    public static MembersInjector<ProfileReportActivity> create(Provider<AudioRecorder> appSettingsProvider,
            Provider<PollingScheduler> connectionMonitorProvider,
            Provider<AppContextManager> sessionManagerProvider,
            Provider<Bus> eventBusProvider,
            Provider<DeepLinkRouter> notificationPresenterProvider,
            Provider<DirectCallController> callManagerProvider)
    {
        return new ProfileReportMembersInjector(appSettingsProvider,
                connectionMonitorProvider,
                sessionManagerProvider,
                eventBusProvider,
                notificationPresenterProvider,
                callManagerProvider);
    }
}
