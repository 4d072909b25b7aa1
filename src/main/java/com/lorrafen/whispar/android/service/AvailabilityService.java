/*
 * Declares the response types for availability setting updates and status queries. It also holds
 * the dependencies that AvailabilityStatusCallback and AvailabilityUpdateCallback read through
 * their service reference: the session, the profile cache and the Otto bus.
 * AvailabilityServiceMembersInjector sets these fields.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilitySettingUpdateResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilityStatusResponseDto;

import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AvailabilityService {

    static final Logger logger = LoggerFactory.getLogger(AvailabilityService.class);

    public static final class AvailabilitySettingUpdateResponse extends ApiResponse<AvailabilitySettingUpdateResponseDto, Void> {
    }

    public static final class AvailabilityStatusResponse extends ApiResponse<AvailabilityStatusResponseDto, Void> {
    }

    AppContextManager session;

    public ApiCaller apiCaller;

    ProfileCache profileCache;

    com.squareup.otto.Bus eventBus;

}
