/*
 * Shows a non-cancelable alert with the subject and body of an AlertDto and a single "got it"
 * button. withAlert serialises the alert to JSON in the "notification" argument, and onCreate
 * parses it back, so the alert survives recreation. onCreateDialog reads the alert field, so one
 * of those two must have set it. Pressing the button posts an acknowledgement unless the alert
 * targets the login screen. It then dismisses the dialog and passes the alert to the host
 * activity, which must implement NotificationListener.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import at.lorrafen.t4d.shared.user.dto.push.alert.AlertDto;
import at.lorrafen.t4d.shared.user.dto.push.alert.ScreenDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationDialogFragment extends BaseDialogFragment {

    /** The logger. */
    private static final Logger logger = LoggerFactory.getLogger(NotificationDialogFragment.class);

    ProfileService apiService;
    JsonMapper serializer;
    private AlertDto alert;

    /**
     * Injection runs in the constructor, so serializer is already set when withAlert is called
     * before the fragment is attached.
     */
    public NotificationDialogFragment() {
        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back key and outside touches cannot close this dialog; only its button can.
        this.setCancelable(false);

        // When the argument is absent, alert keeps any value that withAlert set on this instance.
        final String notification = this.getArguments().getString("notification");
        if ( notification != null ) {
            alert = serializer.readValue(notification, AlertDto.class);
        }
    }

    /**
     * Sets the field and the serialised argument together. The field serves the current instance,
     * and the argument serves an instance rebuilt from its arguments.
     */
    public final NotificationDialogFragment withAlert(final AlertDto alert) {
        this.alert = alert;
        final String serialized = serializer.writeValueAsString(alert);
        this.putArgument("notification", serialized);

        return this;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = createBuilder();

        builder.setTitle(alert.getSubject());
        builder.setMessage(alert.getBody());

        final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialog, final int id) {
                final String key = alert.getKey();

                // Login-destined alerts are not acknowledged on the server. Every other
                // destination gets a POST to the alert's ack endpoint, and its result is not used
                // here.
                if ( alert.getDestination() != ScreenDto.LOGIN ) {
                    apiService.apiCaller.execute(new ApiRequest(ApiCaller.HttpMethod.POST,
                            "/api/notification/" + key + "/ack").bind(new ProfileService.VoidResponse()));
                }

                NotificationDialogFragment.this.dismiss();
                logger.debug("neutral button clicked, dismissing.");
                ((NotificationListener) getActivity()).onAcknowledged(alert);
            }
        };

        // The button is registered as neutral, the only button, so its listener is the dialog's
        // single way to close.
        builder.setNeutralButton(R.string.notification_ok_got_it, okListener);

        return builder.create();
    }

    /**
     * Notified when the alert has been acknowledged.
     */
    public interface NotificationListener {
        /**
         * Receives the alert the user confirmed, after the dialog's dismiss has been requested.
         */
        void onAcknowledged(AlertDto ack);
    }
}
