/*
 * Provides the Dagger MembersInjector that fills a NewProfileImageActivity from ten providers.
 * create passes the providers to the private constructor, which stores them. No provider is called
 * until injectMembers runs. Each injection first hands six providers to the
 * BaseActivityMembersInjector helpers for the BaseActivity part. It then calls get on the
 * remaining four itself and assigns the results to the activity's package-private fields. The
 * constructor, the factory and the injection all use one provider order.
 */
package com.lorrafen.whispar.android.activity;

import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.util.TempFileManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills a NewProfileImageActivity: the six BaseActivity fields through the shared helpers, then
 * four of its own. Each provider is read once per injectMembers call.
 */
public final class NewProfileImageActivityMembersInjector
    implements MembersInjector<NewProfileImageActivity>
{
    /**
     * Field names do not match the provider types. The injectXxx helper each provider is passed to
     * decides which activity field it fills.
     */
    private final Provider<AudioRecorder> appSettingsProvider;
    private final Provider<PollingScheduler> connectionMonitorProvider;
    private final Provider<AppContextManager> sessionManagerProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<DeepLinkRouter> notificationPresenterProvider;
    private final Provider<DirectCallController> callManagerProvider;
    /**
     * The last four providers feed NewProfileImageActivity's own fields, and their names
     * correspond to the fields they fill in injectMembers.
     */
    private final Provider<TempFileManager> fileStorageProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<ProfileService> profileServiceProvider;
    private final Provider<TaskManager> taskManagerProvider;

    @Override
	public final void injectMembers(NewProfileImageActivity instance)
    {
        // A null activity fails at once with an explicit message, before any provider is read.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Unlike the four own fields below, these providers are not read here; each helper
        // receives the provider and does the read itself.
        BaseActivityMembersInjector.injectAppSettings(instance, appSettingsProvider);
        BaseActivityMembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider);
        BaseActivityMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
        BaseActivityMembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider);
        BaseActivityMembersInjector.injectCallManager(instance, callManagerProvider);
        // Direct assignment works only because these fields are package-private and this class is
        // in the activity's package. Making the fields private would break these four lines.
        instance.fileStorage = fileStorageProvider.get();
        // The activity field is named tracker, not analyticsTracker.
        instance.tracker = analyticsTrackerProvider.get();
        instance.profileService = profileServiceProvider.get();
        // This is the manager that the crop result later submits the upload task to.
        instance.taskManager = taskManagerProvider.get();
    }

    /**
     * Reached only through create. The parameter order matches both the field order and the order
     * in create.
     */
    private NewProfileImageActivityMembersInjector(Provider<AudioRecorder> appSettingsProvider,
            Provider<PollingScheduler> connectionMonitorProvider,
            Provider<AppContextManager> sessionManagerProvider,
            Provider<Bus> eventBusProvider,
            Provider<DeepLinkRouter> notificationPresenterProvider,
            Provider<DirectCallController> callManagerProvider,
            Provider<TempFileManager> fileStorageProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<TaskManager> taskManagerProvider)
    {
        // The asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails at the first injection.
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
        assert fileStorageProvider != null;
        this.fileStorageProvider = fileStorageProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
        assert taskManagerProvider != null;
        this.taskManagerProvider = taskManagerProvider;
    }

    /**
     * The constructor is private, so this factory is the only entry point. The ten provider types
     * are distinct, so reordering the arguments does not compile.
     */
    public static MembersInjector<NewProfileImageActivity> create(Provider<AudioRecorder> appSettingsProvider,
            Provider<PollingScheduler> connectionMonitorProvider,
            Provider<AppContextManager> sessionManagerProvider,
            Provider<Bus> eventBusProvider,
            Provider<DeepLinkRouter> notificationPresenterProvider,
            Provider<DirectCallController> callManagerProvider,
            Provider<TempFileManager> fileStorageProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<TaskManager> taskManagerProvider)
    {
        // The arguments are passed through unchanged and in the same order. Nothing is called at
        // creation, so a failing provider shows up only when injectMembers runs.
        return new NewProfileImageActivityMembersInjector(appSettingsProvider,
                connectionMonitorProvider,
                sessionManagerProvider,
                eventBusProvider,
                notificationPresenterProvider,
                callManagerProvider,
                fileStorageProvider,
                analyticsTrackerProvider,
                profileServiceProvider,
                taskManagerProvider);
    }
}
