/*
 * Dagger factory that builds a new PushRegistrar on every get, taking one value from each of its
 * four providers in constructor order: Context, ApiRequestService, AppContextManager and
 * ApiCaller.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrarFactory implements Factory<PushRegistrar> {
	private final Provider<Context> contextProvider;
	private final Provider<ApiRequestService> deviceContextProvider;
	private final Provider<AppContextManager> deviceSettingsProvider;
	private final Provider<ApiCaller> apiCallerProvider;

	@Override
	public final PushRegistrar get() {
		// Because a new registrar is made on each get, whether the ApiRequestService and ApiCaller
		// are shared across registrars depends only on how their providers are scoped.
		return new PushRegistrar(contextProvider.get(), deviceContextProvider.get(), deviceSettingsProvider.get(), apiCallerProvider.get());
	}

	/**
	 * The contextHelper provider supplies the ApiRequestService kept as deviceContext. The null assertions
	 * run only when assertions are enabled.
	 */
	private PushRegistrarFactory(Provider<Context> context, Provider<ApiRequestService> contextHelper,
			Provider<AppContextManager> deviceSettings, Provider<ApiCaller> apiCaller) {
		assert context != null;
		contextProvider = context;
		assert contextHelper != null;
		deviceContextProvider = contextHelper;
		assert deviceSettings != null;
		deviceSettingsProvider = deviceSettings;
		assert apiCaller != null;
		apiCallerProvider = apiCaller;
	}

	/**
	 * The only way to obtain this factory; the arguments go unchanged to the private constructor
	 * in the same order.
	 */
	public static Factory<PushRegistrar> create(Provider<Context> context, Provider<ApiRequestService> contextHelper,
			Provider<AppContextManager> deviceSettings, Provider<ApiCaller> apiCaller) {
		return new PushRegistrarFactory(context, contextHelper, deviceSettings, apiCaller);
	}
}
