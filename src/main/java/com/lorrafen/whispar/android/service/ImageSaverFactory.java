/*
 * Dagger factory for ImageSaver. Every get creates a new ImageSaver and runs it through the given
 * members injector, so its context is set before the caller receives it.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImageSaverFactory implements Factory<ImageSaver> {
	private final MembersInjector<ImageSaver> membersInjector;

	@Override
	public final ImageSaver get() {
		return MembersInjectors.injectMembers(membersInjector, new ImageSaver());
	}

	private ImageSaverFactory(MembersInjector<ImageSaver> membersInjector) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	public static Factory<ImageSaver> create(MembersInjector<ImageSaver> membersInjector) {
		return new ImageSaverFactory(membersInjector);
	}
}
