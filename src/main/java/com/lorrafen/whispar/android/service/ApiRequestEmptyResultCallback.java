/*
 * Turns a successful raw API response into an ApiRequestService.EmptyResult and hands it to the
 * wrapped result callback.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.api.RawApiResponse;

public final class ApiRequestEmptyResultCallback extends ApiResponseCallback {
  final ApiRequestService owner;
  final ResultCallback callback;

  public ApiRequestEmptyResultCallback(ApiRequestService owner, ResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void onSuccess(BaseApiResponse f) {
    // The cast requires the request to deliver a RawApiResponse; any other response subtype throws
    // ClassCastException here.
    RawApiResponse rawResponse = (RawApiResponse) f;
    callback.onResult(rawResponse.fillResponse(new ApiRequestService.EmptyResult()));
  }
}
