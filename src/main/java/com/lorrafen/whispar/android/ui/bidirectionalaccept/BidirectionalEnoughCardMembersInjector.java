/*
 * Sets the card's picasso and imageService fields from two Providers through the MembersInjector
 * interface; instances are built only by create.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.ImageUrlResolver;

public final class BidirectionalEnoughCardMembersInjector
		implements MembersInjector<BidirectionalEnoughCard> {

	@Override public final void injectMembers(final BidirectionalEnoughCard instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}


		// Each get() runs on every injection, so whether cards share instances depends on the
		// providers.
		instance.picasso = picassoProvider.get();
		instance.imageService = imageServiceProvider.get();
	}
	
	private BidirectionalEnoughCardMembersInjector(final Provider<Picasso> picassoProvider, final Provider<ImageUrlResolver> imageServiceProvider) {
		// These asserts act only when Java assertions are enabled; otherwise a null provider
		// surfaces as a NullPointerException on the first injection.
		assert picassoProvider != null;
		this.picassoProvider = picassoProvider;
		
		assert imageServiceProvider != null;
		this.imageServiceProvider = imageServiceProvider;
	}
	
	public static MembersInjector<BidirectionalEnoughCard> create(
			final Provider<Picasso> picassoProvider,
			final Provider<ImageUrlResolver> imageServiceProvider)  {
		return new BidirectionalEnoughCardMembersInjector(picassoProvider, imageServiceProvider);
	}
	
	
	private final Provider<Picasso> picassoProvider;
	private final Provider<ImageUrlResolver> imageServiceProvider;
}
