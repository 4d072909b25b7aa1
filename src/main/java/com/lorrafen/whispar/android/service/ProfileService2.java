/*
 * Loads one profile by key, answering from the profile cache when it can and otherwise fetching it
 * from the server. Concurrent callers for the same key share a single request. A successful fetch
 * is merged into the cache, so later calls for that key are answered locally. Its collaborator
 * fields are filled after construction by ProfileServiceMembersInjector2.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.ResponseStatus;

import java.util.HashMap;
import java.util.Map;

public final class ProfileService2 {

    /**
     * In-flight GET futures by profile key. An entry lasts from the first request until that
     * request succeeds or is cancelled, so later callers can share it.
     */
    Map<String, ListenableFuture<ProfileService2.ProfileCallResult>> pendingRequests = new HashMap<>();

    public ApiCaller apiCaller;

    public AnalyticsTracker requestFactory;

    public ProfileCache profileCache;

    public MainThreadBusPoster userContext;

    AppContextManager loadCoordinator;


    public final void loadProfile(final String key, final ResultCallback<ProfileCallResult> callback) {
        ProfileResponseDto profile = this.profileCache.getProfile(key);
        // On a cache hit the callback runs at once on the caller's thread with a SUCCESS result,
        // and no request is made.
        if (profile != null) {
            ProfileCallResult my = new ProfileCallResult();
            my.setResult(ResponseStatus.SUCCESS, profile, null);
            callback.onResult(my);
            return;
        }

        ListenableFuture<ProfileService2.ProfileCallResult> request = this.pendingRequests.get(key);

        // Only the first caller for a key builds the request and attaches the bookkeeping callback
        // that clears the pending entry and fills the cache.
        if (request == null) {

        final ApiRequestBinding<ProfileCallResult>
                unbound = new ApiRequest(ApiCaller.HttpMethod.GET, "/api/profile/" + key).bind(new ProfileCallResult());

        request = this.apiCaller.sendAndParse(unbound);

        this.pendingRequests.put(key, request);

        Futures.addCallback(request, new ApiResponseCallback<ProfileCallResult>() {
            @Override
            public void onSuccess(ProfileCallResult data) {
                ProfileService2.this.pendingRequests.remove(key);
                if (data.isSuccess()) {
                    profileCache.putProfile(data.successData);
                }
            }

            @Override
            public void onCancelled() {
                ProfileService2.this.pendingRequests.remove(key);
            }
        });
        }
        // Every caller gets the parsed result here, including unsuccessful responses, which the
        // callback must check itself.
        Futures.addCallback(request, new ApiResponseCallback<ProfileCallResult>() {
            @Override
            public void onSuccess(ProfileCallResult data) {
                callback.onResult(data);
            }
        });

    }


    public static final class ProfileCallResult extends ApiResponse<ProfileResponseDto, Void> {
    }

    public static final class ProfileFetchResult extends ApiResponse<ProfileResponseDto, Void> {
    }
}
