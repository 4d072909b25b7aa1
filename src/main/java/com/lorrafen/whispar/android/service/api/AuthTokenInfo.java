/*
 * Pairs a token response with the moment it was stored, so callers can tell when the token is
 * close to expiring.
 */
package com.lorrafen.whispar.android.service.api;

import android.support.annotation.Keep;

import at.lorrafen.t4d.shared.user.dto.auth.TokenResponseDto;

import java.util.Date;

/**
 * Represents the information on auth tokens together with the time they were retrieved.
 */
@Keep
public class AuthTokenInfo {
    private TokenResponseDto tokenResponse;
    private Date lastRetrieved;

    /**
     * Leaves both fields null for deserialization, and shouldRefresh needs both of them set.
     */
    public AuthTokenInfo() { }

    public AuthTokenInfo(TokenResponseDto tokenResponse) {
        this.tokenResponse = tokenResponse;
        this.lastRetrieved = new Date();
    }

    public TokenResponseDto getTokenResponse() {
        return tokenResponse;
    }

    public Date getLastRetrieved() {
        return lastRetrieved;
    }

    /**
     * Treats getExpiresIn as seconds: a token retrieved at T with 3600 returns true from T plus
     * 3590 seconds onward.
     */
    public boolean shouldRefresh() {
        return lastRetrieved.getTime() + tokenResponse.getExpiresIn() * 1000L - System.currentTimeMillis() < 10000L;
    }
}
