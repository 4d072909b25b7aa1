/*
 * Dagger members injector that sets an ApiRequestService's apiCaller and context fields from two
 * providers. Each injectMembers call asks both providers again, caller first and then context. A
 * null target is rejected with a NullPointerException before either provider is used.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiHelperMembersInjector implements MembersInjector<ApiRequestService> {
	private final Provider<ApiCaller> apiCallerProvider;

	private final Provider<Context> contextProvider;

	@Override
	public final void injectMembers(final ApiRequestService arg) {
		if (arg == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		arg.apiCaller = apiCallerProvider.get();
		arg.context = contextProvider.get();
	}

	/**
	 * The asserts run only when assertions are enabled. Otherwise a null provider is stored and
	 * fails with a NullPointerException at the first injection.
	 */
	private ApiHelperMembersInjector(Provider<ApiCaller> apiCaller, Provider<Context> context) {
		assert apiCaller != null;
		apiCallerProvider = apiCaller;
		assert context != null;
		contextProvider = context;
	}

	public static MembersInjector<ApiRequestService> create(Provider<ApiCaller> apiCaller,
			Provider<Context> context) {
		return new ApiHelperMembersInjector(apiCaller, context);
	}
}
