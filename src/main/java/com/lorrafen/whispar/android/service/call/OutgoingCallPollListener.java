/*
 * Listens to poll results for an outgoing call and returns the controller to IDLE when the call
 * ends. That happens on a poll timeout, or when the caller leg reaches CONNECTED, ENDED or
 * NOT_REACHABLE. Any other leg state, and any unsuccessful poll response, leaves the state
 * unchanged and keeps the listener subscribed.
 */
package com.lorrafen.whispar.android.service.call;

import at.lorrafen.t4d.shared.user.dto.directcall.LegStateDto;

import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.service.DirectCallService.PollResult;

public final class OutgoingCallPollListener extends MainThreadSubject {
	final DirectCallController controller;

	public OutgoingCallPollListener(final DirectCallController controller) {
		this.controller = controller;
	}

	@Override
	public final void onEvent(final Object event) {
		final PollResult result = (PollResult) event;
		boolean dispose = false;
		if (result.timedOut) {
			controller.updateState(OutgoingCallState.IDLE, CallStatus.POLL_TIMED_OUT);
			dispose = true;
		} else {
			// An unsuccessful response is ignored, so polling continues until a later result or a
			// timeout.
			if (result.callStates.isSuccess()) {
				final LegStateDto state = result.callStates.successData.getCallerState();
				DirectCallController.LOG.trace("got poll state update {}", state);
				switch (state) {
				// Both a connected and an ended caller leg count as a normal finish with status
				// OK.
				case CONNECTED:
				case ENDED:
					controller.updateState(OutgoingCallState.IDLE, CallStatus.OK);
					dispose = true;
					break;
				case NOT_REACHABLE:
					controller.updateState(OutgoingCallState.IDLE, CallStatus.NOT_REACHABLE);
					dispose = true;
					break;
				default:
					break;
				}
			}
		}
		// stop listening once the call has reached a final state
		if (dispose) {
			dispose();
		}
	}
}
