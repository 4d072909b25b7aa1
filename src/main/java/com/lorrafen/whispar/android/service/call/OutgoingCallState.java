package com.lorrafen.whispar.android.service.call;

/**
 * States of the outgoing call, held in DirectCallController.CallState.status. Every final result
 * brings the call back to IDLE.
 */
public final class OutgoingCallState {
	public static final int IDLE = 1;
	public static final int INVITING = 2;
	public static final int WAITING_FOR_CALL = 3;

	private OutgoingCallState() {
	}
}
