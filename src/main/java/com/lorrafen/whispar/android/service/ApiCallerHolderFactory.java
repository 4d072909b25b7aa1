/*
 * Dagger factory that builds a new ApiCallerHolder on every get call, wrapping whatever ApiCaller
 * the provider returns at that moment. The constructor is private, so instances come only from
 * create.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiCallerHolderFactory implements Factory<ApiCallerHolder> {
	private final Provider<ApiCaller> apiCallerProvider;

	@Override
	public final ApiCallerHolder get() {
		return new ApiCallerHolder(apiCallerProvider.get());
	}

	private ApiCallerHolderFactory(Provider<ApiCaller> apiCaller) {
		assert apiCaller != null;
		apiCallerProvider = apiCaller;
	}

	public static Factory<ApiCallerHolder> create(Provider<ApiCaller> apiCaller) {
		return new ApiCallerHolderFactory(apiCaller);
	}
}
