/*
 * Answers direct calls and polls a call's states from the server until the caller disposes of its
 * callback or sixty seconds pass. answerCall sends a PUT with the chosen answer and, when the raw
 * response arrives, resets the contact repository's session for the other participant before
 * reporting. startPolling records the call, callback and start time and bumps a generation
 * counter; each poll sends a GET, reports a PollResult, and schedules the next poll four seconds
 * later on the main-thread handler. Responses and scheduled polls from an older generation are
 * dropped, so calling startPolling again replaces any running chain.
 */
package com.lorrafen.whispar.android.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import at.lorrafen.t4d.shared.user.dto.call.CallAnswerTypeDto;
import at.lorrafen.t4d.shared.user.dto.directcall.DirectCallAnswerRequestDto;
import at.lorrafen.t4d.shared.user.dto.directcall.DirectCallCallStatesDto;
import at.lorrafen.t4d.shared.user.dto.directcall.DirectCallResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.CallValidationErrorDto;

import com.google.common.base.Function;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.api.RawApiResponse;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectCallService {
    static final Logger LOG = LoggerFactory.getLogger(DirectCallService.class);

    public ApiCaller apiCaller;

    WhisparManager contactRepository;

    public static final class CallStartResult extends ApiResponse<DirectCallResponseDto, CallValidationErrorDto> {
    }

    public static final class AnswerCallResult extends ApiResponse<Void, Void> {
    }

    public static final class CallStatesResult extends ApiResponse<DirectCallCallStatesDto, Void> {
    }

    /**
     * timedOut turns true once more than 60 seconds have passed since startPolling; the call
     * states are still delivered in that last report.
     */
    public static final class PollResult {
        public boolean timedOut;
        public CallStatesResult callStates;

        public PollResult(boolean timedOut, CallStatesResult callStates) {
            this.timedOut = timedOut;
            this.callStates = callStates;
        }
    }


    /**
     * The call being polled; cleared when a poll finds the callback missing or disposed.
     */
    private DirectCallResponseDto pendingCall;
    ResultCallback<PollResult> pollCallback;
    /**
     * Bound to the main looper, so each delayed follow-up poll is started on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Taken from elapsedRealtime, which keeps counting through deep sleep and is unaffected by
     * wall-clock changes.
     */
    long pollStartTime;
    /**
     * Bumped by each startPolling; every poll cycle captures it and stops if it has changed since.
     */
    int pollGeneration;

    public final void answerCall(final DirectCallResponseDto call,
                                 final CallAnswerTypeDto answerType, final ResultCallback<AnswerCallResult> callback) {
        DirectCallAnswerRequestDto requestData = new DirectCallAnswerRequestDto();
        requestData.setAnswer(answerType);

        ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.PUT,
                "/api/call/" + call.getCallKey() + "/answer");
        request.body = requestData;

        // The transform function runs only when the request future completes successfully; the
        // returned future is not kept.
        com.google.common.util.concurrent.Futures.transform(apiCaller.queueRequest(request),
                new Function() {
            @Override
            public AnswerCallResult apply(Object input) {
                RawApiResponse raw = (RawApiResponse) input;

                AnswerCallResult response = raw.fillResponse(new AnswerCallResult());

                // Runs for every filled response, whatever its content, and before the callback is
                // told.
                contactRepository.sessionFor(call.getOtherParticipant().getKey()).reset();

                // The callback is optional; passing null skips reporting, but the session reset
                // still happens.
                if (callback != null) {
                    callback.onResult(response);
                }

                return response;
            }
        });
    }


    public final void startPolling(DirectCallResponseDto call, ResultCallback<PollResult> callback) {
        this.pollStartTime = SystemClock.elapsedRealtime();
        this.pendingCall = call;
        this.pollCallback = callback;
        // Bumping the generation makes any in-flight response or pending delayed poll from an
        // earlier startPolling return without acting.
        this.pollGeneration++;
        // The first request goes out right away; later ones follow four seconds after each
        // response.
        this.pollCallStates(this.pendingCall);
    }

    final void pollCallStates(final DirectCallResponseDto call) {
        // Captured so this cycle's response and its scheduled follow-up can tell whether
        // startPolling ran again in between.
        final int generation = this.pollGeneration;
        // Polling continues only while the callback is set and not disposed. Disposing it stops
        // the chain at the next cycle and clears the state.
        if (this.pollCallback != null && !this.pollCallback.isDisposed()) {
             com.google.common.util.concurrent.Futures.addCallback(apiCaller.queueRequest(
                    new ApiRequest(ApiCaller.HttpMethod.GET,
                            "/api/call/" + call.getCallKey() + "/callStates")
                    ),
                    new ApiResponseCallback() {

                        @Override
                        public void onSuccess(BaseApiResponse f) {
                            // A response for a replaced chain; it neither reports nor schedules
                            // anything.
                            if (generation != pollGeneration) {
                                return;
                            }
                            RawApiResponse rawResponse = (RawApiResponse) f;

                            LOG.trace("Received call state response. {} - polling for {}ms", rawResponse,
                                    SystemClock.elapsedRealtime()-pollStartTime);

                            final CallStatesResult callStates = rawResponse.fillResponse(new CallStatesResult());

                            // Example: polling started at 10,000 ms elapsed and a response at
                            // 71,000 ms gives 61,000 > 60,000, so this report is marked timed out
                            // and no further poll is scheduled.
                            boolean timedOut = (SystemClock.elapsedRealtime() - pollStartTime) > 60000L;
                            pollCallback.onResult(
                                    new PollResult(timedOut, callStates));

                            // Returning here leaves pollCallback and pendingCall set; only the
                            // else branch below clears them.
                            if (timedOut) {
                                return;
                            }

                            // in 4s queue next request
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // Rechecks the generation after the delay, so a restart during
                                    // the four-second wait cancels this poll; the disposal check
                                    // happens inside pollCallStates.
                                    if (generation == pollGeneration) {
                                        pollCallStates(call);
                                    }
                                }
                            }, 4 * 1000L);
                        }
                    });
        } else {
            // Reached only when the callback is missing or disposed.
            this.pollStartTime = 0;
            // stop polling
            this.pollCallback = null;
            // pollGeneration is left as it is, so a later startPolling still bumps past any
            // earlier cycle.
            this.pendingCall = null;
        }
    }
}
