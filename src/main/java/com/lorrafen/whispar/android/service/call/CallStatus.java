package com.lorrafen.whispar.android.service.call;

/**
 * Results of an outgoing call, held in DirectCallController.CallState.callStatus. OTHER is an
 * answer other than accept or decline (try later). BaseActivity reads them through
 * DirectCallController$4.
 */
public final class CallStatus {
	public static final int OK = 1;
	public static final int OTHER = 2;
	public static final int DECLINED = 3;
	public static final int TIMED_OUT = 4;
	public static final int FAILED_PRECONDITIONS = 5;
	public static final int FAILED = 6;
	public static final int POLL_TIMED_OUT = 7;
	public static final int NOT_REACHABLE = 8;

	private CallStatus() {
	}
}
