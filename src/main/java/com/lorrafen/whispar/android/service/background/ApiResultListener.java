package com.lorrafen.whispar.android.service.background;

import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.service.DirectCallService.AnswerCallResult;

/**
 * Handles the answer to a direct call request. On success it starts polling for the state of the call, otherwise it
 * reports an API error.
 */
public final class ApiResultListener extends MainThreadSubject<AnswerCallResult> {

  final DirectCallService service;

  public ApiResultListener(DirectCallService service) {
    this.service = service;
  }

  @Override
  public final void onEvent(AnswerCallResult result) {
    // The poll listener is stored in pollSubscription while the arguments are evaluated, before
    // startPolling is entered, so a reset can always dispose it.
    if (result.isSuccess()) {
      // Poll to await the call result
      service.directCallApi.startPolling(service.incomingDirectCall, service.pollSubscription = new PollResultListener(service));
    } else {
      // The failed answer itself is passed on, so observers can read the API error.
      service.updateState(
          DirectCallService.CallState.UNHANDLED_AWAIT_CALL_RESULT, DirectCallService.CallResult.API_ERROR, result);
    }
  }
}
