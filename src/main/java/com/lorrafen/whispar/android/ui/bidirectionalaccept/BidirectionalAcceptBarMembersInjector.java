/*
 * Sets the bar's featureManager field from a Provider through the MembersInjector interface;
 * instances are built only by create.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;

public final class BidirectionalAcceptBarMembersInjector
		implements MembersInjector<BidirectionalAcceptBar> {
	
	@Override public final void injectMembers(final BidirectionalAcceptBar instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}


		// get() runs on every injection, so whether bars share one checker depends on the
		// provider.
		instance.featureManager = featureManagerProvider.get();
	}
	
	private BidirectionalAcceptBarMembersInjector(final Provider<ProfileCompletenessChecker> featureManagerProvider) {
		// Checked only when Java assertions are enabled; otherwise a null provider fails later,
		// inside injectMembers.
		assert featureManagerProvider != null;
		this.featureManagerProvider = featureManagerProvider;
		
	}
	
	public static MembersInjector<BidirectionalAcceptBar> create(
			final Provider<ProfileCompletenessChecker> featureManagerProvider)  {
		return new BidirectionalAcceptBarMembersInjector(featureManagerProvider);
	}
	
	
	private final Provider<ProfileCompletenessChecker> featureManagerProvider;
}
