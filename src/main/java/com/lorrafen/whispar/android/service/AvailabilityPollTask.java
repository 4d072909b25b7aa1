/*
 * Polls the server for the availability of every profile in the profile cache plus the signed-in
 * user's own profile. When the scheduler runs it, it sends the collected keys in the body of a
 * POST request through the API caller. It then hands the parsed response, with the same key list,
 * to an AvailabilityStatusCallback. Nothing is sent until the session context and its profile are
 * loaded.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.MultiProfileRequestDto;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;

import java.util.ArrayList;

final class AvailabilityPollTask implements Runnable {
  private final AvailabilityService profileService;

  private AvailabilityPollTask(AvailabilityService profileService) {
    this.profileService = profileService;
  }

  public static Runnable of(AvailabilityService profileService) {
    return new AvailabilityPollTask(profileService);
  }

  @Override
  public final void run() {
      AvailabilityService service = this.profileService;
      // Copied into a fresh list so that adding the user's own key below leaves the cache's key
      // set untouched.
      ArrayList<String> keys = new ArrayList<>(service.profileCache.keys());
      // Both the context and its profile must be present, because the user's own key is read from
      // that profile.
      if (service.session.context != null && service.session.context.getProfile() != null) {
          keys.add(service.session.context.getProfile().getKey());
          MultiProfileRequestDto request = new MultiProfileRequestDto();
          request.setKeys(keys);


          ApiRequest data = new ApiRequest(ApiCaller.HttpMethod.POST, "/api/availability/current");
          data.body = request;

          ApiRequestBinding availabilityRequest = data.bind(new AvailabilityService.AvailabilityStatusResponse());
          ListenableFuture<AvailabilityService.AvailabilityStatusResponse> future = service.apiCaller.sendAndParse(availabilityRequest);
          Futures.addCallback(future, new AvailabilityStatusCallback(service, keys));
      } else {
          AvailabilityService.logger.trace("context dto was not yet loaded correctly. not polling at all. contextDto: {}", service.session.context);
      }
  }
}
