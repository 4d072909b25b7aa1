/*
 * Fills a contact requests fragment's dependency fields from eleven providers. The static create
 * method builds the injector from the providers in a fixed order. injectMembers then hands the
 * first three providers to VisibilityAwareFragmentMembersInjector helpers. It copies one value
 * from each of the other eight providers straight into the fragment's fields.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.SuggestionQuestionsLoader;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers takes an Object and casts it, while
 * create exposes the instance as MembersInjector<ContactRequestsFragment>.
 */
public final class ContactRequestsFragmentMembersInjector implements MembersInjector {
	/**
	 * All eleven fields are final and set once in the constructor. preferencesProvider supplies a
	 * ProfileDateFormatter and sessionServiceProvider a ProfileCompletenessChecker, matching the
	 * fragment fields they fill.
	 */
	private final Provider<AnalyticsTracker> analyticsTrackerProvider;
	private final Provider<DeepLinkRouter> deepLinkRouterProvider;
	private final Provider<WhisparUris> whisparUrisProvider;
	private final Provider<WhisparManager> whisparManagerProvider;
	private final Provider<WhisparNotifier> whisparNotifierProvider;
	private final Provider<com.squareup.otto.Bus> eventBusProvider;
	private final Provider<ProfileDateFormatter> preferencesProvider;
	private final Provider<ImageUrlResolver> imageUrlResolverProvider;
	private final Provider<com.squareup.picasso.Picasso> picassoProvider;
	private final Provider<ProfileCompletenessChecker> sessionServiceProvider;
	private final Provider<SuggestionQuestionsLoader> suggestionQuestionsLoaderProvider;
	
	/**
	 * Private, so instances come only from create.
	 */
	private ContactRequestsFragmentMembersInjector(Provider<AnalyticsTracker> provider, 
			Provider<DeepLinkRouter> provider1, 
			Provider<WhisparUris> provider2, 
			Provider<WhisparManager> provider3, 
			Provider<WhisparNotifier> provider4, 
			Provider<com.squareup.otto.Bus> provider5, 
			Provider<ProfileDateFormatter> provider6, 
			Provider<ImageUrlResolver> provider7, 
			Provider<com.squareup.picasso.Picasso> provider8, 
			Provider<ProfileCompletenessChecker> provider9, 
			Provider<SuggestionQuestionsLoader> provider10) {

		// Each assert runs only when Java assertions are enabled; with them off, a null provider
		// is stored as is and the constructor does not complain.
		assert provider != null;
		this.analyticsTrackerProvider = provider;
		assert provider1 != null;
		this.deepLinkRouterProvider = provider1;
		assert provider2 != null;
		this.whisparUrisProvider = provider2;
		assert provider3 != null;
		this.whisparManagerProvider = provider3;
		assert provider4 != null;
		this.whisparNotifierProvider = provider4;
		assert provider5 != null;
		this.eventBusProvider = provider5;
		assert provider6 != null;
		this.preferencesProvider = provider6;
		assert provider7 != null;
		this.imageUrlResolverProvider = provider7;
		assert provider8 != null;
		this.picassoProvider = provider8;
		assert provider9 != null;
		this.sessionServiceProvider = provider9;
		assert provider10 != null;
		this.suggestionQuestionsLoaderProvider = provider10;
	}

	@Override
	public final void injectMembers(Object obj) {
		// The cast happens before the null test. A null argument casts to null and reaches the
		// explicit throw, while an object of another class throws ClassCastException on this line.
		ContactRequestsFragment contactRequestsFragment = (ContactRequestsFragment) obj;
		if (contactRequestsFragment == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The analytics tracker, deep link router and URI providers are passed to the static
			// helpers as providers, not as resolved values.
			VisibilityAwareFragmentMembersInjector.injectService(contactRequestsFragment, this.analyticsTrackerProvider);
			VisibilityAwareFragmentMembersInjector.injectView(contactRequestsFragment, this.deepLinkRouterProvider);
			VisibilityAwareFragmentMembersInjector.injectUri(contactRequestsFragment, this.whisparUrisProvider);
			// Each of the remaining eight providers is asked for a value once per injection, in
			// field order. The result is assigned directly to the matching fragment field.
			contactRequestsFragment.whisparManager = this.whisparManagerProvider.get();
			contactRequestsFragment.whisparNotifier = this.whisparNotifierProvider.get();
			contactRequestsFragment.eventBus = this.eventBusProvider.get();
			contactRequestsFragment.preferences = this.preferencesProvider.get();
			contactRequestsFragment.imageUrlResolver = this.imageUrlResolverProvider.get();
			contactRequestsFragment.picasso = this.picassoProvider.get();
			contactRequestsFragment.sessionService = this.sessionServiceProvider.get();
			contactRequestsFragment.suggestionQuestionsLoader = this.suggestionQuestionsLoaderProvider.get();
		}
	}

	/**
	 * Arguments go in the order tracker, router, URIs, manager, notifier, bus, date formatter,
	 * image resolver, Picasso, completeness checker, suggestion loader. Every parameter has a
	 * distinct Provider type, so a misordered call does not compile.
	 */
	public static MembersInjector<ContactRequestsFragment> create(Provider<AnalyticsTracker> provider, 
			Provider<DeepLinkRouter> provider1, 
			Provider<WhisparUris> provider2, 
			Provider<WhisparManager> provider3, 
			Provider<WhisparNotifier> provider4, 
			Provider<com.squareup.otto.Bus> provider5, 
			Provider<ProfileDateFormatter> provider6, 
			Provider<ImageUrlResolver> provider7, 
			Provider<com.squareup.picasso.Picasso> provider8, 
			Provider<ProfileCompletenessChecker> provider9, 
			Provider<SuggestionQuestionsLoader> provider10) {
		
		return new ContactRequestsFragmentMembersInjector(provider, 
				provider1, 
				provider2, 
				provider3, 
				provider4, 
				provider5, 
				provider6, 
				provider7, 
				provider8, 
				provider9, 
				provider10);
	}
}
