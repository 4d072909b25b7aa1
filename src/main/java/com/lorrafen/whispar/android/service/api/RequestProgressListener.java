package com.lorrafen.whispar.android.service.api;

/**
 * Listener handed to ApiRequest and ProgressFileRequestBody.
 */
public interface RequestProgressListener {
}
