/*
 * Fills every injected field of BidirectionalQuestionsActivity. Six inherited fields are set
 * through static helpers on BaseActivityMembersInjector, then the seven fields the activity
 * declares are set, each from its own Provider. create is the only way to build one: it passes
 * thirteen providers, in a fixed order, to the private constructor, which stores them for every
 * later injectMembers call. No state other than the stored providers is kept, so one injector can
 * fill any number of activities.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.ProfileCache;
import com.lorrafen.whispar.android.service.SuggestionQuestionsLoader;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class BidirectionalQuestionsActivityMembersInjector
		implements MembersInjector<BidirectionalQuestionsActivity> {
	
	@Override public final void injectMembers(final BidirectionalQuestionsActivity instance) {
		// Rejects a null activity before any helper or field write is reached.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}


		// Inherited fields go in first through the base injector's helpers, so the base part of
		// the activity is filled before the fields of this subclass.
		BaseActivityMembersInjector.injectAppSettings(instance, utilitiesProvider);
		BaseActivityMembersInjector.injectConnectionMonitor(instance, sessionManagerProvider);
		BaseActivityMembersInjector.injectSessionManager(instance, dataServiceProvider);
		BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
		BaseActivityMembersInjector.injectNotificationPresenter(instance, viewHelperProvider);
		BaseActivityMembersInjector.injectCallManager(instance, navigatorProvider);
		// Each get() runs on every injection; whether two activities share an instance depends on
		// the provider behind it.
		instance.context = contextProvider.get();
		// categoryService is the loader on which onCreate and RefreshQuestionsRunnable call
		// loadSuggestions.
		instance.categoryService = questionServiceProvider.get();
		instance.whisparService = whisparServiceProvider.get();
		instance.picasso = picassoProvider.get();
		instance.imageService = imageServiceProvider.get();
		instance.taskService = taskServiceProvider.get();
		// tracker is used in onResume to log the screen, so it must be set before the activity
		// first resumes.
		instance.tracker = trackerProvider.get();
	}
	
	private BidirectionalQuestionsActivityMembersInjector(
			final Provider<AudioRecorder> utilitiesProvider,
			final Provider<PollingScheduler> sessionManagerProvider,
			final Provider<AppContextManager> dataServiceProvider,
			final Provider<Bus> eventBusProvider,
			final Provider<DeepLinkRouter> viewHelperProvider,
			final Provider<DirectCallController> navigatorProvider,
			final Provider<Context> contextProvider,
			final Provider<SuggestionQuestionsLoader> questionServiceProvider,
			final Provider<WhisparManager> whisparServiceProvider,
			final Provider<Picasso> picassoProvider,
			final Provider<ImageUrlResolver> imageServiceProvider,
			final Provider<ProfileCache> taskServiceProvider,
			final Provider<AnalyticsTracker> trackerProvider) {
		
		// These asserts run only when assertions are enabled in the JVM; otherwise a null provider
		// is stored and fails at its first get() during injectMembers.
		assert utilitiesProvider != null;
		this.utilitiesProvider = utilitiesProvider;
		assert sessionManagerProvider != null;
		this.sessionManagerProvider = sessionManagerProvider;
		assert dataServiceProvider != null;
		this.dataServiceProvider = dataServiceProvider;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert viewHelperProvider != null;
		this.viewHelperProvider = viewHelperProvider;
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert questionServiceProvider != null;
		this.questionServiceProvider = questionServiceProvider;
		assert whisparServiceProvider != null;
		this.whisparServiceProvider = whisparServiceProvider;
		assert picassoProvider != null;
		this.picassoProvider = picassoProvider;
		assert imageServiceProvider != null;
		this.imageServiceProvider = imageServiceProvider;
		assert taskServiceProvider != null;
		this.taskServiceProvider = taskServiceProvider;
		assert trackerProvider != null;
		this.trackerProvider = trackerProvider;
	}
	
	/**
	 * Sole factory. Its arguments follow the constructor's order by position, so a new dependency
	 * must be added to both, in the same place.
	 */
	public static MembersInjector<BidirectionalQuestionsActivity> create(
			final Provider<AudioRecorder> utilitiesProvider,
			final Provider<PollingScheduler> sessionManagerProvider,
			final Provider<AppContextManager> dataServiceProvider,
			final Provider<Bus> eventBusProvider,
			final Provider<DeepLinkRouter> viewHelperProvider,
			final Provider<DirectCallController> navigatorProvider,
			final Provider<Context> contextProvider,
			final Provider<SuggestionQuestionsLoader> questionServiceProvider,
			final Provider<WhisparManager> whisparServiceProvider,
			final Provider<Picasso> picassoProvider,
			final Provider<ImageUrlResolver> imageServiceProvider,
			final Provider<ProfileCache> taskServiceProvider,
			final Provider<AnalyticsTracker> trackerProvider)  {
		return new BidirectionalQuestionsActivityMembersInjector(
				utilitiesProvider,
				sessionManagerProvider,
				dataServiceProvider,
				eventBusProvider,
				viewHelperProvider,
				navigatorProvider,
				contextProvider,
				questionServiceProvider,
				whisparServiceProvider,
				picassoProvider,
				imageServiceProvider,
				taskServiceProvider,
				trackerProvider);
	}
	
	
	/**
	 * Stored once at construction and read on each injectMembers call; never replaced.
	 */
	private final Provider<AudioRecorder> utilitiesProvider;
	private final Provider<PollingScheduler> sessionManagerProvider;
	private final Provider<AppContextManager> dataServiceProvider;
	private final Provider<Bus> eventBusProvider;
	private final Provider<DeepLinkRouter> viewHelperProvider;
	private final Provider<DirectCallController> navigatorProvider;
	private final Provider<Context> contextProvider;
	private final Provider<SuggestionQuestionsLoader> questionServiceProvider;
	private final Provider<WhisparManager> whisparServiceProvider;
	private final Provider<Picasso> picassoProvider;
	private final Provider<ImageUrlResolver> imageServiceProvider;
	private final Provider<ProfileCache> taskServiceProvider;
	private final Provider<AnalyticsTracker> trackerProvider;
}
