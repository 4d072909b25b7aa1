/*
 * Copies one value from each of ten providers into the matching fields of a
 * ProfileGalleryFragment. create is the only entry point, because the constructor is private.
 * injectMembers rejects null with a NullPointerException, and a non-fragment argument fails the
 * cast. Every call to injectMembers calls get on every provider again, so whether the fragment
 * receives shared or fresh instances depends on the providers.
 */
package com.lorrafen.whispar.android.fragment;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.ProfileCache;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileGalleryFragmentMembersInjector implements MembersInjector {
	  /**
	   * Provider names differ from their targets: profileServiceProvider fills screenTracker,
	   * profileProvider fills profileService, eventBusProvider fills eventBus2 and pictureProvider
	   * fills picasso.
	   */
	  private final Provider<AnalyticsTracker> profileServiceProvider;
	  private final Provider<DeepLinkRouter> viewProvider;
	  private final Provider<WhisparUris> whisparUrisProvider;
	  private final Provider<AppContextManager> profileProvider;
	  private final Provider<ProfileService2> profileLoaderProvider;
	  private final Provider<ProfileCache> profileCacheProvider;
	  private final Provider<ProfileService> galleryServiceProvider;
	  private final Provider<Bus> eventBusProvider;
	  private final Provider<Picasso> pictureProvider;
	  private final Provider<ImageUrlResolver> urlResolverProvider;

	  @Override
	public final void injectMembers(Object instance) {
		    // The null check runs before the cast, so null produces the explicit message instead
		    // of a bare cast failure.
		    if (instance == null) {
		      throw new NullPointerException("Cannot inject members into a null reference");
		    }
		// Any object other than a ProfileGalleryFragment throws ClassCastException here before any
		// field is set.
		ProfileGalleryFragment casted = (ProfileGalleryFragment) instance;
		    casted.screenTracker = profileServiceProvider.get();
		    casted.uiController = viewProvider.get();
		    casted.uriResolver = whisparUrisProvider.get();
		    // The AppContextManager lands in the field named profileService, which the fragment
		    // reads through profileService.context.
		    casted.profileService = profileProvider.get();
		    casted.profileLoader = profileLoaderProvider.get();
		    casted.profileCache = profileCacheProvider.get();
		    casted.galleryService = galleryServiceProvider.get();
		    // eventBus2 is the Otto bus that carries the fragment's LevelHolder events.
		    casted.eventBus2 = eventBusProvider.get();
		    casted.picasso = pictureProvider.get();
		    casted.imageUrlResolver = urlResolverProvider.get();
	  }

	  private ProfileGalleryFragmentMembersInjector(
			  Provider<AnalyticsTracker> profileServiceProvider,
			  Provider<DeepLinkRouter> viewProvider,
			  Provider<WhisparUris> whisparUrisProvider, 
	      Provider<AppContextManager> profileProvider,
	      Provider<ProfileService2> profileLoaderProvider,
	      Provider<ProfileCache> profileCacheProvider,
	      Provider<ProfileService> galleryServiceProvider, 
	      Provider<Bus> eventBusProvider,
	      Provider<Picasso> pictureProvider,
	      Provider<ImageUrlResolver> urlResolverProvider) {  
	    // Java asserts run only when assertions are enabled; without them, a null provider is
	    // accepted here and throws only when get is called during injection.
	    assert profileServiceProvider != null;
	    this.profileServiceProvider = profileServiceProvider;
	    assert viewProvider != null;
	    this.viewProvider = viewProvider;
	    assert whisparUrisProvider != null;
	    this.whisparUrisProvider = whisparUrisProvider;
	    assert profileProvider != null;
	    this.profileProvider = profileProvider;
	    assert profileLoaderProvider != null;
	    this.profileLoaderProvider = profileLoaderProvider;
	    assert profileCacheProvider != null;
	    this.profileCacheProvider = profileCacheProvider;
	    assert galleryServiceProvider != null;
	    this.galleryServiceProvider = galleryServiceProvider;
	    assert eventBusProvider != null;
	    this.eventBusProvider = eventBusProvider;
	    assert pictureProvider != null;
	    this.pictureProvider = pictureProvider;
	    assert urlResolverProvider != null;
	    this.urlResolverProvider = urlResolverProvider;
	  }

	  /**
	   * The arguments are passed to the constructor in the same order, so a caller must list the
	   * providers in this order.
	   */
	  public static MembersInjector<ProfileGalleryFragment> create(
			  Provider<AnalyticsTracker> profileServiceProvider,
			  Provider<DeepLinkRouter> viewProvider,
			  Provider<WhisparUris> whisparUrisProvider, 
	      Provider<AppContextManager> profileProvider,
	      Provider<ProfileService2> profileLoaderProvider,
	      Provider<ProfileCache> profileCacheProvider,
	      Provider<ProfileService> galleryServiceProvider, 
	      Provider<Bus> eventBusProvider,
	      Provider<Picasso> pictureProvider,
	      Provider<ImageUrlResolver> urlResolverProvider) {  
	    return new ProfileGalleryFragmentMembersInjector(profileServiceProvider, viewProvider, whisparUrisProvider, profileProvider, profileLoaderProvider, profileCacheProvider, galleryServiceProvider, eventBusProvider, pictureProvider, urlResolverProvider);
	  }
}
