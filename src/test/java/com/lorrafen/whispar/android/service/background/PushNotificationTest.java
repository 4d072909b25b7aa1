/*
 * Robolectric tests in which the server from AppTestSupport sends pushes and the app's reaction is
 * checked. They cover a notification for a new whispar that opens its thread, an alert dialog
 * whose acknowledgement reaches the server, and an alert for another profile that shows nothing.
 * logIn signs a user up and records every push's token and data in pushed. open builds screens
 * from intents and keeps their controllers. After each test, close destroys those screens and
 * detaches the server's push listener.
 */
package com.lorrafen.whispar.android.service.background;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.profile.ProfileActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs under Robolectric, so the shadows of the notification manager, the dialogs and the started
 * activities can be read.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's notification manager, whose shadow lists the posted notifications.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    /** What the server pushed: device token and data. */
    private final List<Object[]> pushed = new ArrayList<>();
    /**
     * Controllers of the screens open builds; close destroys them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Detaching the listener keeps later tests' pushes out of this instance's pushed list.
        server.pushListener = null;
        opened.forEach(ActivityController::destroy);
    }

    /**
     * Resolves the screen's class from the intent's component name, so the intent must name its
     * activity explicitly; setup runs it through create, start and resume.
     */
    private Activity open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Logs a new user in and wires the server's pushes to the app; returns the screen that follows. */
    private Intent logIn(String phone) throws IOException {
        // Pushes are wired only after sign-up, so pushed holds only what this user's login
        // triggers afterwards.
        Intent next = AppTestSupport.signUp(phone, "Carl");
        AppTestSupport.wirePushes((token, data) -> pushed.add(new Object[] {token, data}));
        return next;
    }

    @Test
    public void newWhisparIsNotifiedAndTheNotificationOpensItsThread() throws Exception {
        logIn("+436641914001");
        // p-anna accepts the new user, so the server pushes a new whispar to this device.
        server.request("p-anna", "POST", "/api/profile/" + server.profileKeyFor("+436641914001") + "/accept", null);
        waitFor(() -> shadowOf(notifications).getNotification(R.id.notification_new_whispars) != null);
        Notification notification = shadowOf(notifications).getNotification(R.id.notification_new_whispars);
        assertEquals("Anna", notification.extras.getString(Notification.EXTRA_TITLE));

        AppTestSupport.clickNotification(notification);
        // Clicking the notification starts ProfileActivity on the deep link to p-anna's whispars.
        Intent thread = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("whispar://whispar/profile/p-anna/whispars", thread.getData().toString());
        // the opened thread takes its whispars off the notification
        open(thread);
        // The notification is gone only once the opened thread has handled its whispars, so the
        // wait runs after open.
        waitFor(() -> shadowOf(notifications).getNotification(R.id.notification_new_whispars) == null);
    }

    @Test
    public void alertIsShownAndItsAcknowledgementReachesTheServer() throws Exception {
        // The main screen that follows login must be open, since it registers the device that
        // receives the alert.
        open(logIn("+436641914002"));
        // sendAlert returns the alert's key, which is later used to ask the server whether it was
        // acknowledged.
        String alert = server.sendAlert(server.profileKeyFor("+436641914002"), "Maintenance", "Back at noon", null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Back at noon", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // the main screen registered the device, so the push came to its token
        assertNotNull(pushed.get(pushed.size() - 1)[0]);

        // The neutral button acknowledges the alert; the server must record that, and the dialog
        // must close.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor(() -> server.alertAcknowledged(alert));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pushForAnotherProfileIsIgnored() throws Exception {
        logIn("+436641914003");
        // The alert is addressed to p-anna, not to the logged-in profile.
        server.sendAlert("p-anna", "Maintenance", "Back at noon", null);
        waitFor(() -> !pushed.isEmpty());
        waitFor(() -> true);
        // The push did reach the app, carrying p-anna as receiverUserProfileKey, yet no
        // notification was posted for it.
        assertEquals("p-anna", ((Map<?, ?>) pushed.get(0)[1]).get("receiverUserProfileKey"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
