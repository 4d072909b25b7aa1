/*
 * Shows the feedback layout, injects its dependencies through the application component, and
 * implements SendMessageCallbacks so the send-message fragment it hosts can report when it is
 * done.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.CustomActionBarActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.BaseSendMessageFragment;

/**
 * Hosts the feedback form and closes when it is sent or cancelled.
 */
public class SendFeedbackActivity extends CustomActionBarActivity implements BaseSendMessageFragment.SendMessageCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_feedback);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        // The call resolves to the component's overload for SendFeedbackActivity, because `this`
        // has that static type here.
        component.inject(this);
    }

    @Override
    public final void onSendMessageFinished() {
        // finish() removes this activity from its task, so the user returns to the screen that
        // started it.
        finish();
    }
}
