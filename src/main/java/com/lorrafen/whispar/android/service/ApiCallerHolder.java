package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;

/**
 * Just a simple holder for the API caller.
 */
public final class ApiCallerHolder {
	/**
	 * The reference is final, so a holder never switches to another caller.
	 */
	public final ApiCaller apiCaller;

	public ApiCallerHolder(ApiCaller apiCaller) {
		this.apiCaller = apiCaller;
	}
}
