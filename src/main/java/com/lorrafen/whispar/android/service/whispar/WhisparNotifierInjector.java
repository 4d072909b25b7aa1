/*
 * Fills a WhisparNotifier's fields through Dagger. The helper base class gets its context, URL
 * resolver, Picasso and analytics through ImageNotificationHelper_MembersInjector. The notifier's
 * own fields then get values from the same or further providers. create builds the injector from
 * eight providers, and WhisparNotifierProvider runs it on each new notifier.
 */
package com.lorrafen.whispar.android.service.whispar;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageNotificationHelper_MembersInjector;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

public final class WhisparNotifierInjector implements dagger.MembersInjector { 
	/**
	 * The context and analytics providers feed both the base class and the notifier's own fields;
	 * each get() call may return a separate object unless the provider is scoped.
	 */
	private final javax.inject.Provider<Context> contextProvider; 
 private final javax.inject.Provider<ImageUrlResolver> settingsProvider; 
 private final javax.inject.Provider<Picasso> picassoProvider; 
 private final javax.inject.Provider<AnalyticsTracker> analyticsProvider; 
 private final javax.inject.Provider<WhisparManager> whisparStoreProvider; 
 private final javax.inject.Provider<KeyValueStore> cacheProvider; 
 private final javax.inject.Provider<WhisparUris> uriProvider; 
 private final javax.inject.Provider<ProfileDateFormatter> formatterProvider; 
	
	@Override
	public final void injectMembers(Object o) { 
		// The cast comes before the null check, which works because casting null succeeds; an
		// argument of any other type fails with ClassCastException instead.
		WhisparNotifier instance = (WhisparNotifier) o; if (instance == null) { throw new NullPointerException("Cannot inject members into a null reference"); } 
 
 // Base-class fields are set before the subclass fields, matching Dagger's order of injecting
 // supertype members first.
 ImageNotificationHelper_MembersInjector.injectContext(instance, contextProvider); 
 ImageNotificationHelper_MembersInjector.injectUrlResolver(instance, settingsProvider); 
 ImageNotificationHelper_MembersInjector.injectPicasso(instance, picassoProvider); 
 ImageNotificationHelper_MembersInjector.injectAnalytics(instance, analyticsProvider); 
 // Each provider is read once, at injection time, so later provider output does not reach a
 // notifier that is already injected.
 instance.context3 = contextProvider.get(); 
 instance.whisparStore = whisparStoreProvider.get(); 
 instance.cache2 = cacheProvider.get(); 
 instance.uris = uriProvider.get(); 
 instance.formatter = formatterProvider.get(); 
 instance.analytics = analyticsProvider.get(); 
	} 
	
	
	/**
	 * The asserts check the providers only when the JVM runs with assertions enabled; otherwise a
	 * null provider is stored and fails only at injection.
	 */
	private WhisparNotifierInjector(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageUrlResolver> settingsProvider, javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<WhisparManager> whisparStoreProvider, javax.inject.Provider<KeyValueStore> cacheProvider, javax.inject.Provider<WhisparUris> uriProvider, javax.inject.Provider<ProfileDateFormatter> formatterProvider) {  assert contextProvider != null; this.contextProvider = contextProvider; assert settingsProvider != null; this.settingsProvider = settingsProvider; assert picassoProvider != null; this.picassoProvider = picassoProvider; assert analyticsProvider != null; this.analyticsProvider = analyticsProvider; assert whisparStoreProvider != null; this.whisparStoreProvider = whisparStoreProvider; assert cacheProvider != null; this.cacheProvider = cacheProvider; assert uriProvider != null; this.uriProvider = uriProvider; assert formatterProvider != null; this.formatterProvider = formatterProvider;
	} 
	
	
	/**
	 * Argument order must match the constructor's. The injector holds nothing but the providers,
	 * so one instance can inject many notifiers.
	 */
	public static dagger.MembersInjector<WhisparNotifier> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageUrlResolver> settingsProvider, javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<WhisparManager> whisparStoreProvider, javax.inject.Provider<KeyValueStore> cacheProvider, javax.inject.Provider<WhisparUris> uriProvider, javax.inject.Provider<ProfileDateFormatter> formatterProvider) { 
 return new WhisparNotifierInjector(contextProvider, settingsProvider, picassoProvider, analyticsProvider, whisparStoreProvider, cacheProvider, uriProvider, formatterProvider); 
        } 
}
