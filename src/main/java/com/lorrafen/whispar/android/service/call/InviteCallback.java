/*
 * Handles the result of a call-start request for a controller. On success it moves the controller
 * to INVITING, records the start time and schedules the timeout. On failure it returns the
 * controller to IDLE and keeps the requested profile and the failed result.
 */
package com.lorrafen.whispar.android.service.call;

import android.os.SystemClock;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.service.DirectCallService.CallStartResult;

public final class InviteCallback extends MainThreadSubject {
	final DirectCallController controller;
	final ProfileResponseDto profileResponse;

	public InviteCallback(final DirectCallController controller, final ProfileResponseDto profileResponse) {
		this.controller = controller;
		this.profileResponse = profileResponse;
	}

	@Override
	public final void onEvent(final Object event) {
		// Any event that is not a CallStartResult throws ClassCastException here.
		final CallStartResult result = (CallStartResult) event;
		if (result.isSuccess()) {
			controller.applyState(OutgoingCallState.INVITING, CallStatus.OK, result.successData, result.successData.getOtherParticipant(), null);
			controller.invitationStartTime = SystemClock.elapsedRealtime();
			// This must follow applyState, because it reads the call response that applyState just
			// stored. postDelayed treats the timeout as milliseconds.
			controller.handler.postDelayed(controller.timeoutRunnable, controller.state.callResponse.getInvitationTimeout());
		} else {
			// A failed result has no successData, so the profile given at construction stands in
			// for the other participant.
			controller.applyState(OutgoingCallState.IDLE, result.isValidationFailed() ? CallStatus.FAILED_PRECONDITIONS : CallStatus.FAILED, null, profileResponse, result);
		}
	}
}
