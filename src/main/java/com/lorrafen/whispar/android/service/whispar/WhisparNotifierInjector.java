package com.lorrafen.whispar.android.service.whispar;

import android.content.Context;

import com.f.b.u;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageNotificationHelper_MembersInjector;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

/**
 * Fills WhisparNotifier's fields from the providers passed to create, taking a fresh value from
 * each provider on every injection.
 */
public final class WhisparNotifierInjector implements b.a_2 { 
	private final javax.a.a_2<Context> contextProvider; 
 private final javax.a.a_2<ImageUrlResolver> settingsProvider; 
 private final javax.a.a_2<u> picassoProvider; 
 private final javax.a.a_2<AnalyticsTracker> analyticsProvider; 
 private final javax.a.a_2<WhisparManager> whisparStoreProvider; 
 private final javax.a.a_2<KeyValueStore> cacheProvider; 
 private final javax.a.a_2<WhisparUris> uriProvider; 
 private final javax.a.a_2<ProfileDateFormatter> formatterProvider; 
	
	@Override
	public final void a(Object o) { 
		// A null instance is rejected before any provider is read.
		WhisparNotifier instance = (WhisparNotifier) o; if (instance == null) { throw new NullPointerException("Cannot inject members into a null reference"); } 
 
 // The base ImageNotificationHelper members are injected first; context3 then takes its own value
 // from contextProvider.
 ImageNotificationHelper_MembersInjector.injectContext(instance, contextProvider); 
 ImageNotificationHelper_MembersInjector.injectUrlResolver(instance, settingsProvider); 
 ImageNotificationHelper_MembersInjector.injectPicasso(instance, picassoProvider); 
 ImageNotificationHelper_MembersInjector.injectCache(instance, analyticsProvider); 
 instance.context3 = contextProvider.a(); 
 instance.whisparStore = whisparStoreProvider.a(); 
 instance.cache2 = cacheProvider.a(); 
 instance.uris = uriProvider.a(); 
 instance.formatter = formatterProvider.a(); 
 instance.analytics = analyticsProvider.a(); 
	} 
	
	
	/**
	 * Null providers are caught only by assert, so with assertions disabled a null shows up later,
	 * during injection.
	 */
	private WhisparNotifierInjector(javax.a.a_2<Context> contextProvider, javax.a.a_2<ImageUrlResolver> settingsProvider, javax.a.a_2<u> picassoProvider, javax.a.a_2<AnalyticsTracker> analyticsProvider, javax.a.a_2<WhisparManager> whisparStoreProvider, javax.a.a_2<KeyValueStore> cacheProvider, javax.a.a_2<WhisparUris> uriProvider, javax.a.a_2<ProfileDateFormatter> formatterProvider) {  assert contextProvider != null; this.contextProvider = contextProvider; assert settingsProvider != null; this.settingsProvider = settingsProvider; assert picassoProvider != null; this.picassoProvider = picassoProvider; assert analyticsProvider != null; this.analyticsProvider = analyticsProvider; assert whisparStoreProvider != null; this.whisparStoreProvider = whisparStoreProvider; assert cacheProvider != null; this.cacheProvider = cacheProvider; assert uriProvider != null; this.uriProvider = uriProvider; assert formatterProvider != null; this.formatterProvider = formatterProvider;
	} 
	
	
	public static b.a_2<WhisparNotifier> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<ImageUrlResolver> settingsProvider, javax.a.a_2<u> picassoProvider, javax.a.a_2<AnalyticsTracker> analyticsProvider, javax.a.a_2<WhisparManager> whisparStoreProvider, javax.a.a_2<KeyValueStore> cacheProvider, javax.a.a_2<WhisparUris> uriProvider, javax.a.a_2<ProfileDateFormatter> formatterProvider) { 
 return new WhisparNotifierInjector(contextProvider, settingsProvider, picassoProvider, analyticsProvider, whisparStoreProvider, cacheProvider, uriProvider, formatterProvider); 
        } 
}
