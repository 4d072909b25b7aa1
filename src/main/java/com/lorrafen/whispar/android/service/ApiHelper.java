/*
 * Bundles an API caller and an Android context, both fixed at construction, with a logger shared
 * by all instances.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiHelper {
    static final Logger LOG = LoggerFactory.getLogger(ApiHelper.class);

    /**
     * Package-private and final, so other classes in this package can read it but never reassign
     * it.
     */
    final ApiCaller apiCaller;
    final Context context;

    public ApiHelper(ApiCaller apiCaller, Context context) {
        this.apiCaller = apiCaller;
        this.context = context;
    }
}
