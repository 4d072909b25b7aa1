/*
 * The feedback screen, built on BaseSendMessageFragment. The base class supplies the message
 * input, the action bar and the result handling. This class sets the hint, the send label and the
 * thank-you text, and implements sendMessage as a POST of a FeedbackDto to /api/feedback. The
 * reply reaches the base-class callback through ApiRequestEmptyResultCallback.
 */
package com.lorrafen.whispar.android.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.feedback.FeedbackDto;

import com.google.common.util.concurrent.Futures;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ApiRequestService;
import com.lorrafen.whispar.android.service.ApiRequestEmptyResultCallback;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiCaller;

import java.util.UUID;

public class SendFeedbackFragment extends BaseSendMessageFragment<ApiRequestService.EmptyResult> {

    /**
     * Its apiCaller sends the feedback request.
     */
    ApiRequestService feedbackService;

    public SendFeedbackFragment() {
        // Passes the thank-you message resource to the base class.
        super(R.string.send_feedback_thanks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // messageInput and actionBar are used only after super.onCreateView has run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        messageInput.setHint(R.string.send_feedback_hint);
        actionBar.setSaveButtonLabel(getString(R.string.send_feedback_send));
        return view;
    }

    @Override
    protected AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.SettingsFeedback;
    }

    @Override
    protected void onStateChanged(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Uri getScreenUri() {
        return WhisparUris.UriType.Settings_Feedback.buildUri();
    }

    @Override
    protected void sendMessage(String message, ResultCallback<ApiRequestService.EmptyResult> callback) {
        FeedbackDto dto = new FeedbackDto();
        // A random UUID tags each feedback message. The same value appears in the log line below.
        dto.setUuid(UUID.randomUUID().toString());
        dto.setMessage(message);
        ApiRequestService service = feedbackService;
        ApiRequestService.LOG.warn("Sending user feedback to server {}", dto.getUuid());
        dto.setMessage(dto.getMessage());
        // The result reaches the base class callback through ApiRequestEmptyResultCallback.
        Futures.addCallback(service.apiCaller.sendRequest(ApiCaller.HttpMethod.POST, "/api/feedback", dto),
                new ApiRequestEmptyResultCallback(service, callback));
    }
}
