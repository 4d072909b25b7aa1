/*
 * Turns poll results into a final service state. Each handled outcome moves the service to
 * UNHANDLED_AWAIT_CALL_RESULT, which makes updateState stop alerts, clear the call and dispose the
 * poll subscription that ApiResultListener set to this listener.
 */
package com.lorrafen.whispar.android.service.background;

import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.service.DirectCallService.PollResult;

/**
 * Subscribed to the polling service after starting an API request for the desired action, handles both failures and
 * successes.
 */
final class PollResultListener extends MainThreadSubject<PollResult> {
  final DirectCallService service;

  PollResultListener(DirectCallService service) {
    this.service = service;
  }

  @Override public final void onEvent(PollResult result) {
    // A timeout is checked first and returns early, so callStates is not read for it.
    if (result.timedOut) {
      service.updateState(DirectCallService.CallState.UNHANDLED_AWAIT_CALL_RESULT, DirectCallService.CallResult.CALL_AWAIT_POLL_TIMEOUT, null);
      return;
    }
    if (result.callStates.isSuccess()) {
      // CONNECTED and ENDED both count as SUCCESS; any other callee state falls to default and
      // leaves the state unchanged.
      switch (result.callStates.successData.getCalleeState()) {
        case CONNECTED:
        case ENDED:
          // The callee has been connected.
          service.updateState(DirectCallService.CallState.UNHANDLED_AWAIT_CALL_RESULT, DirectCallService.CallResult.SUCCESS, null);
          break;
        case NOT_REACHABLE:
          service.updateState(DirectCallService.CallState.UNHANDLED_AWAIT_CALL_RESULT, DirectCallService.CallResult.CALL_NOT_REACHABLE, null);
          break;
        default:break;
      }
    } else {
      // The failed response goes into the snapshot so observers can inspect it.
      service.updateState(DirectCallService.CallState.UNHANDLED_AWAIT_CALL_RESULT, DirectCallService.CallResult.API_ERROR, result.callStates);
    }
  }
}
