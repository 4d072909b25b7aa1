/*
 * Asks the user to accept the current terms of use and records the acceptance on the server.
 * onCreate injects the fields and fills the bound layout with a title, HTML text with clickable
 * links, and an accept button. onResume reports the screen to analytics. The button calls
 * acceptTos, which disables the button and sends a PUT for ApiVersion.REQUIRED_TOS_VERSION. On a
 * success response it stores the returned context, opens the suggestions URI and finishes; on a
 * non-success response it re-enables the button.
 */
package com.lorrafen.whispar.android.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import at.lorrafen.t4d.shared.user.dto.ApiVersion;

import com.google.common.util.concurrent.Futures;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.ActivityTosUpdateBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

/**
 * Shown when the user has not accepted the current terms of use. Accepting them stores the accepted
 * version in the profile and opens the main screen. Not a BaseActivity: its terms check would send
 * the user here again.
 */
public class UpdateTosActivity extends AppCompatActivity {

    /**
     * These fields are package-private rather than private so that
     * UpdateTosActivityMembersInjector, in the same package, can assign them.
     */
    ProfileService profileService;
    DeepLinkRouter deepLinkRouter;
    AppContextManager contextManager;
    ProfileDateFormatter dateFormatter;
    AnalyticsTracker tracker;

    /**
     * Assigned in onCreate; acceptTos and its callback read it, so both depend on onCreate having
     * run first.
     */
    private ActivityTosUpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected fields; this must happen before onResume, which reads tracker.
        ApplicationComponentHolder.component.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tos_update);

        binding.title.setText(R.string.tos_update_title);
        // Html.fromHtml turns the resource's markup into spans, and the LinkMovementMethod set on
        // the next line makes any link spans respond to taps.
        binding.text.setText(Html.fromHtml(getString(R.string.tos_update_text)));
        binding.text.setMovementMethod(LinkMovementMethod.getInstance());
        binding.acceptButton.setText(R.string.tos_update_accept);
        binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptTos();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen(AnalyticsTracker.AnalyticsScreen.Tos);
    }

    private void acceptTos() {
        // The button is disabled first so a second tap cannot send a second request while one is
        // pending; only a non-success reply enables it again.
        binding.acceptButton.setEnabled(false);
        // The version is appended to the path as text; for example, a required version of 3 gives
        // /api/profile/tos/3.
        ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.PUT, "/api/profile/tos/" + ApiVersion.REQUIRED_TOS_VERSION);
        // bind attaches a ContextResponse for the reply to be parsed into, and Futures.addCallback
        // runs onSuccess when the returned future completes, which may be off the main thread.
        Futures.addCallback(profileService.apiCaller.sendAndParse(request.bind(new ProfileService.ContextResponse())),
                new ApiResponseCallback<ProfileService.ContextResponse>() {
                    @Override
                    public void onSuccess(final ProfileService.ContextResponse response) {
                        // Views and finish() are touched only on the main thread, so the reply is
                        // handled there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccess()) {
                                    // Stores the returned successData in the shared
                                    // AppContextManager before navigating, then finish() removes
                                    // this screen so back does not return to it.
                                    contextManager.setContext(response.successData);
                                    deepLinkRouter.openUri(WhisparUris.UriType.Suggestions.buildUri());
                                    finish();
                                } else {
                                    // The user stays on this screen and can tap the button again
                                    // to retry.
                                    binding.acceptButton.setEnabled(true);
                                }
                            }
                        });
                    }
                });
    }
}
