/*
 * Copies eleven providers into an activity before use: the first six go to the static
 * BaseActivityMembersInjector helpers, and the last five are read with get() and stored in
 * MainActivity's package-private fields. The provider order is the same in the fields, the private
 * constructor, create and injectMembers. MainActivity.onCreate calls pushRegistrar.register()
 * right after super.onCreate, and onResume uses alertService and whisparManager, so injectMembers
 * must have run on the instance before those callbacks.
 */
package com.lorrafen.whispar.android.ui.main;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AlertNotificationMessageService;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.PushRegistrar;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the six BaseActivity fields and the five of MainActivity.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * The first six providers are never read here; each is passed on to the
     * BaseActivityMembersInjector helper whose call in injectMembers stands in the same position.
     */
    private final Provider<AudioRecorder> audioRecorderProvider;
    private final Provider<PollingScheduler> pollingSchedulerProvider;
    private final Provider<AppContextManager> sessionManagerProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final Provider<DirectCallController> callManagerProvider;
    /**
     * From here on, each provider feeds exactly one field that MainActivity declares itself.
     */
    private final Provider<PushRegistrar> pushRegistrarProvider;
    private final Provider<JsonMapper> jsonMapperProvider;
    private final Provider<AlertNotificationMessageService> alertServiceProvider;
    private final Provider<WhisparUris> whisparUrisProvider;
    private final Provider<WhisparManager> whisparManagerProvider;

    /**
     * The constructor only stores the providers and calls get() on none of them, so no dependency
     * is built until injectMembers runs.
     */
    private MainActivity_MembersInjector(Provider<AudioRecorder> audioRecorderProvider, Provider<PollingScheduler> pollingSchedulerProvider, Provider<AppContextManager> sessionManagerProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<DirectCallController> callManagerProvider, Provider<PushRegistrar> pushRegistrarProvider, Provider<JsonMapper> jsonMapperProvider, Provider<AlertNotificationMessageService> alertServiceProvider, Provider<WhisparUris> whisparUrisProvider, Provider<WhisparManager> whisparManagerProvider) {
        this.audioRecorderProvider = audioRecorderProvider;
        this.pollingSchedulerProvider = pollingSchedulerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        this.callManagerProvider = callManagerProvider;
        this.pushRegistrarProvider = pushRegistrarProvider;
        this.jsonMapperProvider = jsonMapperProvider;
        this.alertServiceProvider = alertServiceProvider;
        this.whisparUrisProvider = whisparUrisProvider;
        this.whisparManagerProvider = whisparManagerProvider;
    }

    /**
     * The constructor is private, so this factory is the only way to get an injector. All eleven
     * parameters have distinct types, so passing them in the wrong order fails to compile.
     */
    public static MembersInjector<MainActivity> create(Provider<AudioRecorder> audioRecorderProvider, Provider<PollingScheduler> pollingSchedulerProvider, Provider<AppContextManager> sessionManagerProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<DirectCallController> callManagerProvider, Provider<PushRegistrar> pushRegistrarProvider, Provider<JsonMapper> jsonMapperProvider, Provider<AlertNotificationMessageService> alertServiceProvider, Provider<WhisparUris> whisparUrisProvider, Provider<WhisparManager> whisparManagerProvider) {
        return new MainActivity_MembersInjector(audioRecorderProvider, pollingSchedulerProvider, sessionManagerProvider, eventBusProvider, deepLinkRouterProvider, callManagerProvider, pushRegistrarProvider, jsonMapperProvider, alertServiceProvider, whisparUrisProvider, whisparManagerProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity fails here with a NullPointerException, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are filled first, then the activity's own. Each helper receives the provider
        // itself rather than a resolved value.
        BaseActivityMembersInjector.injectAppSettings(instance, audioRecorderProvider);
        BaseActivityMembersInjector.injectConnectionMonitor(instance, pollingSchedulerProvider);
        BaseActivityMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
        BaseActivityMembersInjector.injectNotificationPresenter(instance, deepLinkRouterProvider);
        BaseActivityMembersInjector.injectCallManager(instance, callManagerProvider);
        // get() is called on every injection, so each injected activity gets whatever instance the
        // provider hands out at that moment.
        instance.pushRegistrar = pushRegistrarProvider.get();
        instance.jsonMapper = jsonMapperProvider.get();
        instance.alertService = alertServiceProvider.get();
        instance.whisparUris = whisparUrisProvider.get();
        instance.whisparManager = whisparManagerProvider.get();
    }
}
