package com.lorrafen.whispar.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.android.vending.billing.StoreBillingService;
import com.google.android.gms.gcm.GcmListenerService;
import com.lorrafen.whispar.android.activity.OnboardingActivity;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.background.GcmNotificationIntentHandlerService;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Shared test support: the stub server runs in the test JVM (one for all tests, so each test uses its
 * own phone numbers), the app reaches it through TestWhisparApplication. Helpers sign up and log in
 * users as they do it, wire the server's pushes to the app and wait for background work.
 */
public final class AppTestSupport {

    public static final StubServer server = start();

    private AppTestSupport() {
    }

    private static StubServer start() {
        try {
            return new StubServer().start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s), while requests run in the
     * background; the app's clock goes on as the real one does, so delayed messages of background
     * loopers arrive too.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Google Play's billing service (the stand-in), found and bound as on a device with the store; it
     * starts unpaid.
     */
    static void installStore(Application app) {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, new StoreBillingService());
        StoreBillingService.paidSku = null;
    }

    /** Clicks a notification: its click is a service the app starts, which then acts on it. */
    public static void clickNotification(Notification notification) throws PendingIntent.CanceledException {
        notification.contentIntent.send();
        Intent click = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(intent -> GcmNotificationIntentHandlerService.NotificationAction.CLICKED.actionName.equals(intent.getAction()))
                .findFirst().get();
        Robolectric.buildIntentService(GcmNotificationIntentHandlerService.class, click).create().handleIntent();
    }

    /** The app's session: login state and context. */
    public static AppContextManager session() {
        return ((WhisparApplication) RuntimeEnvironment.getApplication()).appComponent;
    }

    /** Creates a profile for a new phone number (E.164) through the server's sign-up API. */
    public static void createProfile(String phone, String firstName, String gender) throws IOException {
        String key = server.request(null, "POST", "/api/auth/phone/requestCode", "{\"phone\":\"" + phone + "\"}")
                .json().get("phoneVerificationKey").asText();
        server.request(null, "POST", "/api/auth/phone/verify",
                "{\"phoneVerificationKey\":\"" + key + "\",\"verificationCode\":\"" + server.lastCodeFor(phone) + "\"}");
        server.request(null, "POST", "/api/profile", "{\"phoneVerificationKey\":\"" + key + "\",\"firstName\":\"" + firstName
                + "\",\"gender\":\"" + gender + "\",\"searchForGender\":[\"MALE\",\"FEMALE\"],\"birthDate\":\"1990-01-01\","
                + "\"language\":\"EN\",\"placeKey\":\"AT-1010\"}");
    }

    /**
     * Logs a registered phone number in on the onboarding screens: number, then the SMS code from the
     * server's log. Returns the intent of the screen that follows.
     */
    public static Intent logIn(String phone) {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        String oldCode = server.lastCodeFor(phone);
        ((EditText) activity.findViewById(R.id.phone_input)).setText(phone);
        activity.findViewById(R.id.onboarding_get_started_button).performClick();
        waitFor(() -> activity.findViewById(R.id.onboarding_code_input) != null && server.lastCodeFor(phone) != null
                && !server.lastCodeFor(phone).equals(oldCode) && activity.findViewById(R.id.onboarding_get_started_button).isEnabled());
        ((EditText) activity.findViewById(R.id.onboarding_code_input)).setText(server.lastCodeFor(phone));
        activity.findViewById(R.id.onboarding_get_started_button).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        waitFor(() -> session().context != null); // the session takes the context in a posted runnable
        return next[0];
    }

    /** Signs up a new phone number and logs it in; returns the intent of the screen that follows. */
    public static Intent signUp(String phone, String firstName) throws IOException {
        createProfile(phone, firstName, "MALE");
        return logIn(phone);
    }

    /** Hands what the server pushes to the app's GCM listener, on the main thread. */
    public static void wirePushes() {
        Application app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(Looper.getMainLooper());
        server.pushListener = (token, data) -> main.post(() -> {
            Bundle bundle = new Bundle();
            data.forEach(bundle::putString);
            try {
                GcmListenerService.deliver(app, app.getString(R.string.gcm_defaultSenderId), bundle);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** As wirePushes(), and the test's listener sees each push first, as the server sends it. */
    public static void wirePushes(StubServer.PushListener seen) {
        wirePushes();
        StubServer.PushListener toApp = server.pushListener;
        server.pushListener = (token, data) -> {
            seen.onPush(token, data);
            toApp.onPush(token, data);
        };
    }
}
