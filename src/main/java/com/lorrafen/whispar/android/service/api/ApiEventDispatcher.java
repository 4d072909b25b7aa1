/*
 * Holds the response listener providers and a Handler on the main looper, so named queued
 * responses can be handed to listeners on the UI thread.
 */
package com.lorrafen.whispar.android.service.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import javax.inject.Provider;

public final class ApiEventDispatcher {

    List<Provider<? extends ApiResponseListener>> listeners;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiEventDispatcher(List<Provider<? extends ApiResponseListener>> listeners) {
        this.listeners = listeners;
    }
}
