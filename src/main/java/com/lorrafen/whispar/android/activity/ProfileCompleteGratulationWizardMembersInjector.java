/*
 * Fills only the six fields that BaseActivity declares on a
 * ProfileCompleteGratulationWizardActivity, since that activity receives no injected fields of its
 * own. Each field is set through a static helper of BaseActivityMembersInjector, which calls get
 * on the matching provider. The constructor is private, so the static create factory is the entry
 * point. One injector can serve any number of activities.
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

public final class ProfileCompleteGratulationWizardMembersInjector
    implements MembersInjector<ProfileCompleteGratulationWizardActivity>
{
    /**
     * Each provider is named after the BaseActivity field it fills, not after its type, so
     * appSettingsProvider supplies the AudioRecorder for appSettings.
     */
    private final Provider<AudioRecorder> appSettingsProvider;
    private final Provider<PollingScheduler> connectionMonitorProvider;
    private final Provider<AppContextManager> sessionManagerProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<DeepLinkRouter> notificationPresenterProvider;
    private final Provider<DirectCallController> callManagerProvider;

    @Override
	public final void injectMembers(ProfileCompleteGratulationWizardActivity instance)
    {
        // Rejects a null activity before any provider is asked for a value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the base fields one at a time. A provider that throws leaves the fields after it
        // unchanged.
        BaseActivityMembersInjector.injectAppSettings(instance, appSettingsProvider);
        BaseActivityMembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider);
        BaseActivityMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
        BaseActivityMembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider);
        BaseActivityMembersInjector.injectCallManager(instance, callManagerProvider);
    }

    /**
     * Private, so create is the only way in. The asserts catch a null provider only when
     * assertions are enabled; otherwise it fails at its first get in injectMembers.
     */
    private ProfileCompleteGratulationWizardMembersInjector(Provider<AudioRecorder> appSettingsProvider,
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
     * Passes the six providers through in the constructor's order, returning the injector under
     * its interface type.
     */
    public static MembersInjector<ProfileCompleteGratulationWizardActivity> create(Provider<AudioRecorder> appSettingsProvider,
            Provider<PollingScheduler> connectionMonitorProvider,
            Provider<AppContextManager> sessionManagerProvider,
            Provider<Bus> eventBusProvider,
            Provider<DeepLinkRouter> notificationPresenterProvider,
            Provider<DirectCallController> callManagerProvider)
    {
        return new ProfileCompleteGratulationWizardMembersInjector(appSettingsProvider,
                connectionMonitorProvider,
                sessionManagerProvider,
                eventBusProvider,
                notificationPresenterProvider,
                callManagerProvider);
    }
}
