/*
 * Assigns the six package-private service fields of BaseActivity. injectMembers sets all six at
 * once, and the static inject helpers set one field each. The subclass injectors in the activity
 * package call these helpers instead of touching the fields. Both paths call get on a provider and
 * store the result directly, which relies on this class sharing BaseActivity's package. Unlike
 * those subclass injectors, this one has a public constructor and non-final provider fields.
 */
package com.lorrafen.whispar.android.activity.base;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity>
{
    /**
     * Used only by injectMembers; the static helpers take their provider as a parameter instead.
     */
    private Provider<AudioRecorder> appSettingsProvider;
    private Provider<PollingScheduler> connectionMonitorProvider;
    private Provider<AppContextManager> sessionManagerProvider;
    private Provider<Bus> eventBusProvider;
    private Provider<DeepLinkRouter> notificationPresenterProvider;
    private Provider<DirectCallController> callManagerProvider;

    /**
     * Stores the six providers as given, in the same order injectMembers later reads them.
     */
    public BaseActivityMembersInjector(Provider<AudioRecorder> appSettingsProvider,
                                       Provider<PollingScheduler> connectionMonitorProvider,
                                       Provider<AppContextManager> sessionManagerProvider,
                                       Provider<Bus> eventBusProvider,
                                       Provider<DeepLinkRouter> notificationPresenterProvider,
                                       Provider<DirectCallController> callManagerProvider)
    {
        this.appSettingsProvider = appSettingsProvider;
        this.connectionMonitorProvider = connectionMonitorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.notificationPresenterProvider = notificationPresenterProvider;
        this.callManagerProvider = callManagerProvider;
    }

    @Override
    public final void injectMembers(BaseActivity instance)
    {
        // A null activity throws before any provider's get is called.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the fields in declaration order. A provider that throws leaves the fields after
        // it unchanged.
        instance.appSettings = appSettingsProvider.get();
        instance.connectionMonitor = connectionMonitorProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.notificationPresenter = notificationPresenterProvider.get();
        instance.callManager = callManagerProvider.get();
    }

    /**
     * Each static helper calls get on the passed provider and writes one field. With a null
     * instance, Java evaluates get first and then throws NullPointerException on the assignment.
     */
    public static void injectAppSettings(BaseActivity instance, Provider<AudioRecorder> provider)
    {
        instance.appSettings = provider.get();
    }

    public static void injectConnectionMonitor(BaseActivity instance,
                                               Provider<PollingScheduler> provider)
    {
        instance.connectionMonitor = provider.get();
    }

    public static void injectSessionManager(BaseActivity instance,
                                            Provider<AppContextManager> provider)
    {
        instance.sessionManager = provider.get();
    }

    public static void injectEventBus(BaseActivity instance, Provider<Bus> provider)
    {
        instance.eventBus = provider.get();
    }

    public static void injectNotificationPresenter(BaseActivity instance,
                                                   Provider<DeepLinkRouter> provider)
    {
        instance.notificationPresenter = provider.get();
    }

    public static void injectCallManager(BaseActivity instance,
                                         Provider<DirectCallController> provider)
    {
        instance.callManager = provider.get();
    }
}
