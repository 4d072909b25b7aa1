/*
 * Fills a DirectCallService.CallStartResult from a successful raw API response and hands it to the
 * wrapped result callback.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.api.RawApiResponse;

public final class DirectCallStartCallback extends ApiResponseCallback {
  final DirectCallService owner;
  final ResultCallback callback;

  public DirectCallStartCallback(DirectCallService owner, ResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void onSuccess(BaseApiResponse rawResponse) {
    // The cast requires a RawApiResponse; any other response subtype throws ClassCastException and
    // the callback is never called.
    DirectCallService.CallStartResult res = ((RawApiResponse) rawResponse).fillResponse(new DirectCallService.CallStartResult());
    callback.onResult(res);
  }
}
