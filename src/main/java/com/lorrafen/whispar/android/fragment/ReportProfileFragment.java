/*
 * Sends a user-written report about a profile through the message form inherited from
 * BaseSendMessageFragment. onCreateView relabels the inherited input and save button. sendMessage
 * wraps the text in a ReportProfileRequestDto and posts it through the injected
 * ApiRequestService's caller. The outcome is routed back to the callback it was given.
 */
package com.lorrafen.whispar.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.report.ReportProfileRequestDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.ApiRequestService;
import com.lorrafen.whispar.android.service.ApiRequestEmptyResultCallback;

public final class ReportProfileFragment extends BaseSendMessageFragment<ApiRequestService.EmptyResult> {
    ApiRequestService apiCallerHolder;

    public ReportProfileFragment() {
        // Passes the success message resource to the base class.
        super(R.string.report_profile_success_message);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // messageInput and actionBar are used only after super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        messageInput.setHint(R.string.report_profile_hint);
        actionBar.setSaveButtonLabel(getString(R.string.report_profile_send));

        return view;
    }

    @Override
    protected final void onStateChanged(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.ProfileReport;
    }

    @Override
    protected final void sendMessage(String message, ResultCallback<ApiRequestService.EmptyResult> resultCallback) {
        // The typed message becomes the report description unchanged.
        ReportProfileRequestDto request = new ReportProfileRequestDto();
        request.setDescription(message);
        ApiRequestService holder = apiCallerHolder;
        // The target profile comes from the ARG_PROFILE_KEY argument and is concatenated into the
        // request path as is, with no encoding.
        String profileKey = getArguments().getString("ARG_PROFILE_KEY");
        // POSTs to /api/profile/{key}/report. ApiRequestEmptyResultCallback passes the outcome on to
        // resultCallback.
        com.google.common.util.concurrent.Futures.addCallback(holder.apiCaller.sendRequest(
        ApiCaller.HttpMethod.POST, "/api/profile/" + profileKey + "/report",
        request), new ApiRequestEmptyResultCallback(holder, resultCallback));
    }
}
