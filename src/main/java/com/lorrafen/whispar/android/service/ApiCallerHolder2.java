/*
 * Holds an ApiCaller assigned from outside by member injection, plus a response type with Void as
 * both type arguments.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiResponse;

public final class ApiCallerHolder2 {
    public ApiCaller apiCaller;

    public static final class VoidApiRequest extends ApiResponse<Void, Void> {}
}
