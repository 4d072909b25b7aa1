/*
 * Holds an injectable API caller and context, a shared logger, and a response type for calls that
 * carry no body or error data.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiRequestService {
    public final static Logger LOG = LoggerFactory.getLogger(ApiRequestService.class);

    public ApiCaller apiCaller;

    Context context;

    /**
     * Both type arguments are Void, so a filled instance carries only the response's outcome.
     */
    public static final class EmptyResult extends ApiResponse<Void, Void> {
    }
}
