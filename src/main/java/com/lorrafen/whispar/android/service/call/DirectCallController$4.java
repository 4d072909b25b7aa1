package com.lorrafen.whispar.android.service.call;

/**
 * Switch maps of BaseActivity's outgoing-call messages: CallStatus value - 1 and
 * CallValidationResultDto ordinal to the case taken (0 takes the default).
 */
public final class DirectCallController$4 {
	public static final int[] callResultSwitchMap = {1, 2, 3, 4, 5, 6, 7, 8};

	// FIRST_NAME_MISSING, AUDIO_PROFILE_MISSING, PROFILE_IMAGE_MISSING, BLOCKED_BY_PROFILE,
	// BLOCKED_MYSELF, PROFILE_NOT_AVAILABLE, PREMIUM_REQUIRED
	public static final int[] $SwitchMap$at$lorrafen$t4d$shared$user$dto$profile$CallValidationResultDto = {4, 1, 5, 2, 3, 6, 0};
}
