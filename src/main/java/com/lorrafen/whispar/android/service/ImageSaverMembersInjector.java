/*
 * Dagger members injector that assigns an ImageSaver's public context field from a Context
 * provider. It asks the provider once per injectMembers call and throws a NullPointerException for
 * a null target.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageSaverMembersInjector implements MembersInjector<ImageSaver> {
	private final Provider<Context> contextProvider;

	@Override
	public final void injectMembers(final ImageSaver localImageSaver) {
		if (localImageSaver == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		localImageSaver.context = contextProvider.get();
	}

	/**
	 * The null check on the provider applies only when assertions are enabled.
	 */
	private ImageSaverMembersInjector(Provider<Context> context) {
		assert context != null;
		contextProvider = context;
	}

	public static MembersInjector<ImageSaver> create(Provider<Context> context) {
		return new ImageSaverMembersInjector(context);
	}
}
