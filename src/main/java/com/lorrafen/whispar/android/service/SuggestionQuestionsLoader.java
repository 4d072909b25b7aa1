/*
 * Fetches the suggestion questions from the server once and shares the pending or finished result
 * among callers. The future field works as a cache: the first loadSuggestions call sends the GET
 * request, and later calls attach to the same future. An unsuccessful or cancelled response clears
 * the field, so the next call sends a new request.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.content.SuggestionQuestionDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

import javax.inject.Inject;

public final class SuggestionQuestionsLoader {
    @Inject
    ApiCaller apiCaller;

    public static final class SuggestionQuestionsResponse extends ApiResponse<SuggestionQuestionDto, Void> {
    }

    /**
     * Null before the first load and after an unsuccessful or cancelled response. Otherwise it
     * holds the pending or completed future, so later callers get the stored response without a
     * new request.
     */
    com.google.common.util.concurrent.ListenableFuture<SuggestionQuestionsResponse> suggestionsFuture;

    @Inject
    public SuggestionQuestionsLoader(com.squareup.otto.Bus bus) {
        bus.register(this);
    }

    public final void loadSuggestions(final ResultCallback<SuggestionQuestionsResponse> callback) {
        if (suggestionsFuture == null) {
            final ApiRequestBinding request = new ApiRequest(ApiCaller.HttpMethod.GET,
                    "/api/content/suggestionQuestions").bind(new SuggestionQuestionsResponse());
            suggestionsFuture = apiCaller.sendAndParse(request);
            // This callback only maintains the cache, and the request it registers for is already
            // in flight.
            com.google.common.util.concurrent.Futures.addCallback(suggestionsFuture, new ApiResponseCallback() {
                @Override
                public void onSuccess(BaseApiResponse response) {
                    if (!((SuggestionQuestionsResponse) response).isSuccess()) {
                        suggestionsFuture = null;
                    }
                }

                @Override
                public void onCancelled() {
                    // A cancelled request also drops the cached future so the next call retries.
                    suggestionsFuture = null;
                }
            });
        }
        // A null callback still starts or reuses the request. The success check above does not
        // filter what callers see, so an unsuccessful response is still passed to their onResult.
        if (callback != null) {
            com.google.common.util.concurrent.Futures.addCallback(suggestionsFuture, new ApiResponseCallback() {
                @Override
                public void onSuccess(BaseApiResponse response) {
                    SuggestionQuestionsResponse result = (SuggestionQuestionsResponse) response;
                    callback.onResult(result);
                }
            });
        }
    }
}
