package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.account.disable.DeleteReasonQuestionDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

public final class DeleteReasonQuestionService {


  /**
   * Typed response for the question list; it carries no error payload.
   */
  public static final class DeleteReasonQuestionsResponse extends ApiResponse<DeleteReasonQuestionDto, Void> {
  }

  public static final class EmptyResponse extends ApiResponse<Void, Void> { }

  public ApiCaller apiCaller;

  /**
   * Shared by all callers and cleared only when a response is a failure.
   */
  com.google.common.util.concurrent.ListenableFuture<DeleteReasonQuestionsResponse> pendingRequest;

  /**
   * Loads the delete reason questions, reusing the pending request until it fails.
   */
  public final void fetchDeleteReasonQuestions(final ResultCallback<DeleteReasonQuestionsResponse> callback) {
    // Later calls attach to the same future, so a successful result is handed to every caller
    // without sending a new request.
    if (this.pendingRequest == null) {
      ApiRequest request = new ApiRequest();
      request.method = ApiCaller.HttpMethod.GET;
      request.path = "/api/feedback/deleteQuestions";

      ApiRequestBinding<DeleteReasonQuestionsResponse> binding = request.bind(new DeleteReasonQuestionsResponse());
      this.pendingRequest = this.apiCaller.sendAndParse(binding);
    }

    com.google.common.util.concurrent.Futures.addCallback(this.pendingRequest, new ApiResponseCallback() {
      @Override
      public void onSuccess(BaseApiResponse rawResponse) {
        DeleteReasonQuestionsResponse res = (DeleteReasonQuestionsResponse) rawResponse;

        if (res.isFailure()) {
            // We want to cache the result as long as we have data, so make sure next time we call it it will be tried again
            pendingRequest = null;
        }

        callback.onResult(res);
      }
    });
  }
}
