/*
 * Dagger factory that creates a new ImageUrlResolver on each get from the current Context and
 * StringPair providers. Each resolver caches its own density folder and asset list, so every new
 * instance repeats that work once, while the per-size pixel cache on ImageSize is shared.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.lorrafen.whispar.android.service.api.StringPair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUrlResolverFactory implements Factory<ImageUrlResolver> {
	private final Provider<Context> contextProvider;
	private final Provider<StringPair> apiConfigProvider;

	@Override
	public final ImageUrlResolver get() {
		return new ImageUrlResolver(contextProvider.get(), apiConfigProvider.get());
	}

	private ImageUrlResolverFactory(Provider<Context> context, Provider<StringPair> apiConfig) {
		assert context != null;
		contextProvider = context;
		assert apiConfig != null;
		apiConfigProvider = apiConfig;
	}

	public static Factory<ImageUrlResolver> create(Provider<Context> context, Provider<StringPair> apiConfig) {
		return new ImageUrlResolverFactory(context, apiConfig);
	}
}
