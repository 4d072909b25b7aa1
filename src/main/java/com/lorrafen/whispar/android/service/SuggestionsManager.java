/*
 * Keeps the current batch of profile suggestions in memory, loads it from the server through at
 * most one in-flight request, and keeps ProfileCache in step with it. loadSuggestions answers from
 * the held batch when there is one; otherwise it starts a request or joins the pending one.
 * removeSuggestion and updateSuggestionState drop single entries. clearSuggestions discards the
 * whole batch so that the next load asks the server again. Changes are announced by posting
 * CountHolder events on the bus.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.SuggestionDto;
import at.lorrafen.t4d.shared.user.dto.profile.SuggestionStateDto;
import at.lorrafen.t4d.shared.user.dto.profile.suggestions.NewSuggestionsResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.suggestions.UpdateSuggestionStateDto;

import com.squareup.otto.Bus;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.model.CountHolder;
import com.lorrafen.whispar.android.model2.ProfileVoicemail;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.api.ResponseStatus;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import java.util.Iterator;

import javax.inject.Provider;

public final class SuggestionsManager {
    /**
     * Receives every loaded suggestion through putAll, and loses the same entries through
     * removeAll when the batch is cleared.
     */
    ProfileCache suggestionCache;
    Bus eventBus;
    /**
     * The current batch; null means nothing is held, and the next loadSuggestions call goes to the
     * server.
     */
    public NewSuggestionsResponseDto suggestions;
    /**
     * When set, the next server load uses the declined-recycle endpoint with POST instead of the
     * new-suggestions GET.
     */
    public boolean recycleDeclined = false;
    /**
     * Non-null while a load is in flight; every caller during that time attaches to this same
     * future instead of sending another request.
     */
    ListenableFuture<NewSuggestionsResponse> pendingRequest;
    private ApiCaller apiCaller;
    private Provider<WhisparManager> profileCache;
    private AnalyticsTracker analytics;

    public SuggestionsManager(ApiCaller apiCaller, ProfileCache cache, AnalyticsTracker analytics,
                              Provider<WhisparManager> profileCache, Bus eventBus) {
        this.apiCaller = apiCaller;
        this.suggestionCache = cache;
        this.analytics = analytics;
        this.profileCache = profileCache;
        this.eventBus = eventBus;
    }

    public static final class NewSuggestionsResponse extends ApiResponse<NewSuggestionsResponseDto, Void> {
    }

    public final void loadSuggestions(final ResultCallback<NewSuggestionsResponse> callback) {
        if (suggestions != null) {
            NewSuggestionsResponse response = new NewSuggestionsResponse();
            // A held batch is answered synchronously with a SUCCESS response wrapping it, and no
            // request is made; a null callback is simply skipped.
            response.setResult(ResponseStatus.SUCCESS, suggestions, null);
            if (callback != null) {
                callback.onResult(response);
            }
        } else {
            if (pendingRequest == null) {
                String path;
                ApiCaller.HttpMethod method;
                // A pending recycle request brings back declined suggestions once.
                if (recycleDeclined) {
                    path = "/api/suggestions/declined/recycle";
                    method = ApiCaller.HttpMethod.POST;
                    recycleDeclined = false;
                } else {
                    path = "/api/suggestions/new";
                    method = ApiCaller.HttpMethod.GET;
                }
                ApiRequestBinding request = new ApiRequest(method, path).bind(new NewSuggestionsResponse());
                pendingRequest = apiCaller.sendAndParse(request);
                // This listener is added once per request, by the call that started it. It stores
                // the batch, fills the cache and posts CountHolder.TWO, then clears pendingRequest
                // so that a later call can start a new load.
                Futures.addCallback(pendingRequest, new ApiResponseCallback() {
                    @Override
                    public final void onSuccess(BaseApiResponse response) {
                        NewSuggestionsResponse parsedResponse = (NewSuggestionsResponse) response;
                        if (parsedResponse.isSuccess()) {
                            suggestionCache.putAll(parsedResponse.successData.getSuggestions());
                            suggestions = parsedResponse.successData;
                            eventBus.post(new CountHolder(CountHolder.Counter.TWO));
                        }
                        pendingRequest = null;
                    }

                    @Override
                    public final void onCancelled() {
                        // A cancelled request also clears pendingRequest, so the next call may
                        // send a fresh one.
                        pendingRequest = null;
                    }
                });
            }
            // Each caller gets its own listener on the shared future. For example, two calls made
            // before the reply both land here: one request is sent and both callbacks receive the
            // same response.
            Futures.addCallback(pendingRequest, new ApiResponseCallback() {
                @Override
                public final void onSuccess(BaseApiResponse baseResponse) {
                    NewSuggestionsResponse result = (NewSuggestionsResponse) baseResponse;
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            });
        }
    }

    public final void removeSuggestion(String str) {
        // Only the first suggestion whose profile key equals str is removed, and CountHolder.THREE
        // is posted only then; with no batch or no match, nothing happens.
        if (suggestions != null) {
            Iterator<SuggestionDto> it = suggestions.getSuggestions().iterator();
            while (it.hasNext()) {
                if (it.next().getProfile().getKey().equals(str)) {
                    it.remove();
                    eventBus.post(new CountHolder(CountHolder.Counter.THREE));
                    return;
                }
            }
        }
    }

    public final void updateSuggestionState(ProfileVoicemail voicemail) {
        // The entry is dropped locally first. The state PUT is handed to apiCaller.enqueue, and
        // its result is not awaited here.
        removeSuggestion(voicemail.profileKey);
        UpdateSuggestionStateDto parameter = new UpdateSuggestionStateDto();
        parameter.setState(voicemail.accepted ? SuggestionStateDto.ACCEPTED : SuggestionStateDto.DECLINED);
        ApiRequest request = new ApiRequest();
        request.method = ApiCaller.HttpMethod.PUT;
        request.path = "/api/suggestions/" + voicemail.profileKey + "/state";
        request.body = parameter;
        apiCaller.enqueue(request);
        // A voicemail is sent only when one was recorded. The analytics value below follows the
        // same test: 1 with a voicemail and 0 without.
        if (voicemail.voicemail != null) {
            profileCache.get().sendVoicemail(voicemail.profileKey, voicemail.voicemail);
        }
        this.analytics.trackEvent(voicemail.accepted
                ? AnalyticsTracker.AnalyticsEvent.NewSuggestion_Accept
                : AnalyticsTracker.AnalyticsEvent.NewSuggestion_Decline, null, voicemail.voicemail == null ? 0L : 1L);
        this.profileCache.get().acceptedContactList.cancelRequest();
    }

    public final synchronized void clearSuggestions() {
        // Synchronized so that two clears run one after the other; CountHolder.ONE is posted only
        // if a batch was actually held.
        if (suggestions != null) {
            suggestionCache.removeAll(suggestions.getSuggestions());
            suggestions = null;
            eventBus.post(new CountHolder(CountHolder.Counter.ONE));
        }
    }
}
