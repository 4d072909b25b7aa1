/*
 * Covers sending from a contact's profile screen through its communications bar: voice messages,
 * free and premium stickers, sounds, and sends that are refused or held back by a lost connection.
 * openContact signs up a new user, opens p-jonas's profile and keeps the activity and bar in
 * fields for the test to use. Each send is checked by reading the thread from the contact's side
 * on the stub server. The tests watch the app's live task queue to see a send queued, dropped or
 * run. Animation scale is global, so the @After hook turns it back on for the next test.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.TestWhisparApplication;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivity;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderView;
import com.lorrafen.whispar.android.ui.dialogs.UnlockStickerDialog;
import com.lorrafen.whispar.android.ui.profile.ProfileActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Sending from a contact's profile screen through its communications bar, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationsBarTest {

    /** p-jonas may be contacted by profiles that lack a picture or an audio profile, as new users do. */
    static final String CONTACT = "p-jonas";

    /**
     * Filled by openContact; every test calls it before touching these fields.
     */
    ProfileActivity activity;
    CommunicationsBar bar;

    /** Signs up a new user and opens the contact's profile screen. */
    String openContact(String phone) throws Exception {
        // A plain sign-up gives no picture or audio profile, which is why the contact is p-jonas.
        AppTestSupport.signUp(phone, "Max");
        activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(Intent.ACTION_VIEW, WhisparUris.profileWhisparsUri(CONTACT))).setup().get();
        bar = activity.findViewById(R.id.communicationsBar);
        // The bar becomes visible only once the contact's profile has loaded.
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        return server.profileKeyFor(phone);
    }

    /** Opens a tab of the bar and returns its list once laid out. */
    RecyclerView openList(int tab, int list) {
        bar.findViewById(tab).performClick();
        // 100 ms of main-looper time so the tab's list has laid out its rows before getChildAt is
        // used.
        idle(100);
        return bar.findViewById(list);
    }

    static String thread(String me) {
        // Read as the contact, first 50 whispars, as raw text so tests can search for file names.
        return server.request(CONTACT, "GET", "/api/thread/" + me + "/whispar?offset=0&limit=50", null).text();
    }

    static void animationScale(float scale) {
        // setDurationScale is a hidden static method of ValueAnimator, so it is called by
        // reflection; 0 makes animators end at once.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, scale));
    }

    /**
     * The scale is static, so without this reset a test that sets 0 would leave animations off for
     * later tests in the same process.
     */
    @After
    public void animationsOn() {
        animationScale(1f);
    }

    /**
     * Only moves the main looper's clock; unlike MainScreens.idle it does not wait for the network
     * afterwards.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void recordsAndSendsAVoiceMessage() throws Exception {
        // Granting the permission lets recording start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String me = openContact("+436649100001");
        // Animations off, as a device can set them: the recorder's day-long spin ends at once.
        animationScale(0f);
        bar.findViewById(R.id.tabVoicemail).performClick();
        AudioRecorderView recorder = bar.findViewById(R.id.audio_recorder);
        View record = recorder.findViewById(R.id.record_button);

        record.performClick();
        // The host's recorder writes no audio: the test stands in for the microphone.
        File file = bar.profileCache.createRecordingSource(CONTACT, AnalyticsTracker.ReviewSource.Voicemail).file;
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4});
        // Two seconds pass between starting and stopping the recording.
        idle(2000);
        record.performClick();
        idle(1000);
        // Stopping leaves the recorder in review, where the send button is offered.
        assertEquals(AudioRecorderView.State.REVIEW, recorder.getState());

        recorder.findViewById(R.id.send_button).performClick();
        waitFor(() -> thread(me).contains("fileKey"));
        // After the send, the bar has closed its open tab.
        assertFalse(bar.hasOpenTab());
    }

    @Test
    public void sendsAFreeStickerAndASound() throws Exception {
        String me = openContact("+436649100002");
        // Row 0 of the sticker list is the free heart sticker, and row 0 of the sound list is the
        // bell.
        openList(R.id.tabSticker, R.id.stickerList).getChildAt(0).performClick();
        waitFor(() -> thread(me).contains("stickers/heart.png"));

        openList(R.id.tabSound, R.id.soundList).getChildAt(0).performClick();
        waitFor(() -> thread(me).contains("sounds/bell.wav"));
    }

    @Test
    public void refusedSendIsDroppedAndMarksTheBlock() throws Exception {
        String me = openContact("+436649100005");
        // The contact blocks the user on the server before anything is sent.
        server.request(CONTACT, "PUT", "/api/block/" + me, null);
        // The live list of the task queue, so waitFor sees it empty as tasks finish or are
        // dropped.
        List<Task<?>> queue = bar.fragment.whisparService.taskQueue.tasks;
        openList(R.id.tabSticker, R.id.stickerList).getChildAt(0).performClick();
        waitFor(queue::isEmpty);
        // The queue empties although the server refused the send: the task is dropped and the
        // cached profile gets a blocked time.
        assertNotNull(bar.fragment.whisparService.profileCache.getProfile(CONTACT).getWasBlockedAt());
        assertFalse(thread(me).contains("stickers/heart.png"));
    }

    @Test
    public void premiumStickerUnlocksWithACreditAndWithoutCreditsOpensTheBuyScreen() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Only this sign-up gets one credit; finally puts the shared value back to 3 even if
        // opening fails.
        server.startCredits = 1;
        String me;
        try {
            me = openContact("+436649100003");
        } finally {
            server.startCredits = 3;
        }
        RecyclerView stickers = openList(R.id.tabSticker, R.id.stickerList);
        // Row 2 is a premium sticker, so it opens the unlock dialog rather than sending.
        stickers.getChildAt(2).performClick();
        // idle(0) runs the pending main-looper work without moving the clock, which shows the
        // dialog.
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnlockStickerDialog);
        ((View) dialog.findViewById(R.id.padlock).getParent().getParent()).performClick();
        // Spending the only credit unlocks "rose" on the server and leaves the app with 1 − 1 = 0
        // credits.
        waitFor(() -> server.request(me, "GET", "/api/context", null).text().contains("\"unlockedStickers\":[\"rose\"]"));
        assertEquals(0, AppTestSupport.session().context.getProfile().getCredits());

        // Row 3 is premium too, and with no credits left it opens the buy screen.
        stickers.getChildAt(3).performClick();
        assertEquals(BuySubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLostNetworkHoldsTheSendUntilTheNetworkIsBack() throws Exception {
        String me = openContact("+436649100009");
        RecyclerView stickers = openList(R.id.tabSticker, R.id.stickerList);
        List<Task<?>> queue = bar.fragment.whisparService.taskQueue.tasks;
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Kept so the same network can be put back later.
        NetworkInfo network = manager.getActiveNetworkInfo();

        // No active network plus the broadcast makes the app count itself offline.
        connectivity.setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        stickers.getChildAt(0).performClick();
        idle(1000);
        // The send stays in the queue while offline rather than failing.
        assertEquals(1, queue.size());
        connectivity.setActiveNetworkInfo(network);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(queue::isEmpty);
        assertTrue(thread(me).contains("stickers/heart.png"));
    }

    @Test
    public void queuedSendRunsWhenTheConnectionIsBackAndAfterARestart() throws Exception {
        String me = openContact("+436649100004");
        RecyclerView stickers = openList(R.id.tabSticker, R.id.stickerList);
        List<Task<?>> queue = bar.fragment.whisparService.taskQueue.tasks;

        // The server is down while the network still counts as up, so the send fails and remains
        // queued.
        server.stop();
        stickers.getChildAt(0).performClick();
        idle(1000);
        assertEquals(1, queue.size());
        server.start();
        // The connectivity broadcast makes the queue run again now that the server answers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(queue::isEmpty);
        assertTrue(thread(me).contains("stickers/heart.png"));

        server.stop();
        // Row 1 is the smile sticker, checked for after the restart.
        stickers.getChildAt(1).performClick();
        idle(1000);
        assertEquals(1, queue.size());
        server.start();
        // A new start of the app reads the stored queue and runs it.
        Application restarted = new TestWhisparApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();
        waitFor(() -> thread(me).contains("stickers/smile.png"));
    }
}

