/*
 * Declares the response types for sending a phone verification code, verifying it and refreshing
 * the session, and applies a completed login. applyLogin clears stored user data first, then marks
 * the session logged in, stores the new context and finally hands the token to ApiCaller. Its
 * three dependency fields are set by AuthControllerMembersInjector after the no-argument
 * constructor runs.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.auth.TokenResponseDto;
import at.lorrafen.t4d.shared.user.dto.auth.VerifyPhoneCodeResponseDto;
import at.lorrafen.t4d.shared.user.dto.base.ValidationErrorDto;
import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;
import at.lorrafen.t4d.shared.user.dto.profile.SendPhoneVerificationCodeResponseDto;

import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.AuthTokenInfo;

public final class AuthController {
    public static final class SendPhoneVerificationCodeResponse extends ApiResponse<SendPhoneVerificationCodeResponseDto, ValidationErrorDto> {
    }

    public static final class VerifyPhoneCodeResponse extends ApiResponse<VerifyPhoneCodeResponseDto, ValidationErrorDto> {
    }

    public static final class SessionRefreshResponse extends ApiResponse<Void, Void> {
    }

    public ApiCaller apiCaller;

    public AppContextManager session;

    SessionManager authStore;

    public final void applyLogin(ContextDto contextDto, TokenResponseDto token) {
        // Runs before the new login state is written, so this clear cannot discard it.
        authStore.clearUserData();

        session.setLoggedIn(true);
        session.setContext(contextDto);

        apiCaller.setAuthToken(new AuthTokenInfo(token));
    }

    public AuthController() {
    }
}
