/*
 * Runs the my-profile flows end to end under Robolectric against the shared stub server. Each test
 * signs up or creates its own profile, clicks real views, and uses waitFor to wait until the
 * session's profile or the server shows the change. Robolectric only records the activities the
 * app starts. The tests therefore check the recorded intents through started() and then build the
 * named activity themselves, often with setup(). The @Before hook grants the microphone permission
 * and gives every media source a fixed length, so recording and playback can run in every test.
 */
package com.lorrafen.whispar.android;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.session;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;

import com.lorrafen.whispar.android.activity.AudioProfileAnimationWizardActivity;
import com.lorrafen.whispar.android.activity.CropImageActivity;
import com.lorrafen.whispar.android.activity.EditProfileActivity;
import com.lorrafen.whispar.android.activity.GalleryActivity;
import com.lorrafen.whispar.android.activity.NewProfileImageActivity;
import com.lorrafen.whispar.android.activity.ProfileCompleteGratulationWizardActivity;
import com.lorrafen.whispar.android.activity.RecordAudioProfileActivity;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.PlaybackState;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.view.PlaceSelectorView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the my-profile tab: audio profile, pictures, gallery, profile editing, profile-complete wizard. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * The application Robolectric created for this test; permission grants, the queue of started
     * activities, system services and shared preferences are all read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowRecordingAndPlayback() {
        // Grants RECORD_AUDIO on the shadow application, so permission checks made by the
        // recording screen pass.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every data source a MediaPlayer is given reports a 2000 ms duration and no preparation
        // delay; without a provider the shadow player has no media info for the source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /**
     * Selects the tab through the intent's data URI built by WhisparUris rather than by clicking;
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    private MainActivity myProfileTab() {
        Intent intent = new Intent(app, MainActivity.class).setData(WhisparUris.UriType.MyProfile.buildUri());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Fires a toolbar menu item by its id as if it were tapped; flags 0 means no special handling
     * of the action.
     */
    private static void menu(MainActivity main, int item) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** The activities started since the last call, by class name. */
    private List<String> started() {
        // getNextStartedActivity removes each intent as it returns it, so the loop stops at null
        // and leaves the queue empty for the next call.
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    private static void idle() {
        // Runs only the main-looper tasks that are already due, without moving the clock on;
        // waitFor, by contrast, advances time and polls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void record(RecordAudioProfileActivity recorder, int seconds) {
        // The first click starts recording. idleFor then moves the main looper's clock on by the
        // given seconds, which is the recording length as the screen measures it. The second click
        // stops recording.
        recorder.findViewById(R.id.recording_area).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        recorder.findViewById(R.id.recording_area).performClick();
        idle();
    }

    /** Records an audio profile of 12 s on the recording screen and saves it. */
    private static RecordAudioProfileActivity recordAndSave() throws IOException {
        // 12 s lies above the 3 s that the minimum refuses and below the 31 s after which a
        // recording stops on its own, as the next test shows.
        RecordAudioProfileActivity recorder = Robolectric.buildActivity(RecordAudioProfileActivity.class).setup().get();
        record(recorder, 12);
        Files.write(recorder.getOutputFile().toPath(), new byte[] {1, 2, 3}); // what the microphone recorded
        recorder.findViewById(R.id.action_save).performClick();
        return recorder;
    }

    private PlaybackState playing(String path) {
        // Yields the playback state only while the app's current audio has exactly this URL path,
        // else null; waitFor(... == PLAYING) so waits for the right file and the right state
        // together.
        var status = ((WhisparApplication) app).activityLifecycleListener.status;
        return status.audio != null && status.audio.url.getPath().equals(path) ? status.state : null;
    }

    private static FullGalleryDto gallery() {
        // Reads the session's cached profile, not the server, so assertions through it pass only
        // once the app has refreshed its context.
        return session().context.getProfile().getFullGallery();
    }

    @Test
    public void recordedAudioProfileIsUploadedAndTheButtonPlaysIt() throws Exception {
        AppTestSupport.signUp("+436641960001", "Max");
        MainActivity main = myProfileTab();
        menu(main, R.id.action_record_audio_profile);
        // the first time, the help walkthrough comes first, over the recorder; its last page plays examples
        List<String> started = started();
        assertTrue(started.contains(RecordAudioProfileActivity.class.getName()));
        assertTrue(started.contains(AudioProfileAnimationWizardActivity.class.getName()));
        // The started intent is only recorded, so the walkthrough is built here by hand.
        AudioProfileAnimationWizardActivity help = Robolectric.buildActivity(AudioProfileAnimationWizardActivity.class).setup().get();
        ((ViewPager) help.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Lets the page change settle so that page 3's views, including the example player
        // buttons, exist before the click.
        idle();
        help.findViewById(R.id.audio_player_button_female1).performClick();
        waitFor(() -> playing("/api/example-audio-profiles/female1.ogg") == PlaybackState.PLAYING);
        help.findViewById(R.id.start_button).performClick();
        assertTrue(help.isFinishing());

        // Built and saved separately from the recorder intent started by the menu, which was only
        // recorded.
        RecordAudioProfileActivity recorder = recordAndSave();
        assertTrue(recorder.isFinishing());
        // The upload finishes in the background; the profile's audio key is set only once the
        // server has accepted it.
        waitFor(() -> session().context.getProfile().getAudioProfile() != null);

        main.findViewById(R.id.fab_audio_player).performClick();
        String key = session().context.getProfile().getAudioProfile();
        // The player's URL is built from the profile's audio key; for a key k the path waited for
        // is /api/audio/ogg/k.
        waitFor(() -> playing("/api/audio/ogg/" + key) == PlaybackState.PLAYING);
    }

    @Test
    public void recordingUnderTheMinimumIsRefusedAndOneAtTheMaximumStopsItself() throws Exception {
        AppTestSupport.signUp("+436641960002", "Max");
        RecordAudioProfileActivity recorder = Robolectric.buildActivity(RecordAudioProfileActivity.class).setup().get();
        // A 3 s recording is below the minimum: the latest dialog shows the too-short message and
        // the save action is not shown.
        record(recorder, 3);
        assertEquals(recorder.getString(R.string.record_audio_profile_too_short),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(recorder.findViewById(R.id.action_save));

        // A second recording is started and never stopped by hand; after 31 s of looper time it
        // has stopped itself, and the save action appears.
        recorder.findViewById(R.id.recording_area).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(recorder.findViewById(R.id.action_save).isShown());
    }

    @Test
    public void newPictureIsCroppedRotatedAndBecomesTheMainPicture() throws Exception {
        AppTestSupport.signUp("+436641960003", "Max");
        // with an empty gallery, the header offers a new picture
        myProfileTab().findViewById(R.id.profile_header).performClick();
        assertTrue(started().contains(NewProfileImageActivity.class.getName()));
        NewProfileImageActivity chooser = Robolectric.buildActivity(NewProfileImageActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.getCacheDir(), "photo.png");
        // A 40 × 20 px PNG in the cache dir is handed back as the picked result, as a picker app
        // would return it.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // After the pick, the chooser starts the crop screen for a result. The test builds that
        // screen from the same intent and later passes its result back to the chooser by hand.
        Intent crop = shadowOf(chooser).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The done button is enabled only once the crop screen has loaded the image in the
        // background.
        waitFor(() -> cropper.findViewById(R.id.button_crop_done).isEnabled());
        // One clockwise turn makes the 40 × 20 image 20 × 40, which the width and height asserts
        // check on the bytes the server stored.
        cropper.findViewById(R.id.button_crop_rotate_clockwise).performClick();
        cropper.findViewById(R.id.button_crop_done).performClick();
        shadowOf(chooser).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(chooser.isFinishing());

        waitFor(() -> gallery().getMainProfileImage() != null);
        byte[] uploaded = server.request(null, "GET", "/api/images/raw/-/-/" + gallery().getMainProfileImage(), null).body;
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(uploaded));
        assertEquals(20, image.getWidth());
        assertEquals(40, image.getHeight());
    }

    @Test
    public void galleryUsesAnotherPictureAsMainAndDeletesOne() throws Exception {
        String phone = "+436641960004";
        AppTestSupport.createProfile(phone, "Max", "MALE");
        // Both pictures are uploaded straight to the server before login, so the app finds them in
        // the profile it loads. The first is set as the main picture; the second is not.
        String first = server.request(server.profileKeyFor(phone), "POST", "/api/profile/image?setasmain=true&filename=a", "a")
                .json().get("image").asText();
        String second = server.request(server.profileKeyFor(phone), "POST", "/api/profile/image?setasmain=false&filename=b", "b")
                .json().get("image").asText();
        AppTestSupport.logIn(phone);
        myProfileTab().findViewById(R.id.profile_header).performClick();
        assertTrue(started().contains(GalleryActivity.class.getName()));

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertFalse(shadowOf(gallery).getOptionsMenu().findItem(R.id.action_use_as_main_image).isVisible()); // already main
        ((ViewPager) gallery.findViewById(R.id.gallery_viewpager)).setCurrentItem(1);
        // Pager index 1 is the second picture, hence the title "Picture 2 of 2".
        assertEquals("Picture 2 of 2", gallery.getTitle().toString());
        shadowOf(gallery).clickMenuItem(R.id.action_use_as_main_image);
        // Using a picture as the main one ends with the gallery finishing and a success toast; the
        // session then names the second key as the main picture.
        waitFor(gallery::isFinishing);
        assertEquals(gallery.getString(R.string.toast_successfully_use_as_main_image), ShadowToast.getTextOfLatestToast());
        assertEquals(second, gallery().getMainProfileImage());

        // In a fresh gallery, page 1 now holds the first picture: deleting it leaves only the
        // second picture, and the server answers 404 for the first key.
        GalleryActivity again = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ((ViewPager) again.findViewById(R.id.gallery_viewpager)).setCurrentItem(1);
        shadowOf(again).clickMenuItem(R.id.action_delete_image);
        // Lets the delete confirmation dialog appear before its positive button is clicked.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> gallery().getImages().size() == 1);
        assertEquals(second, gallery().getImages().get(0).getKey());
        assertEquals(404, server.request(null, "GET", "/api/images/raw/-/-/" + first, null).status);
    }

    private EditProfileActivity editProfile() {
        menu(myProfileTab(), R.id.action_edit_profile);
        assertTrue(started().contains(EditProfileActivity.class.getName()));
        // Opened through the menu so the test also checks that the menu item starts this screen;
        // the screen itself is then built by hand.
        return Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    }

    private static void save(EditProfileActivity edit) {
        // The save button sits in the action bar's custom view, not in the options menu, so it is
        // looked up there; idle then runs the work the click posted.
        edit.getSupportActionBar().getCustomView().findViewById(R.id.action_save).performClick();
        idle();
    }

    @Test
    public void editedNameAndPlaceFromThePostalCodeSearchAreSaved() throws Exception {
        AppTestSupport.signUp("+436641960005", "Max");
        EditProfileActivity edit = editProfile();
        ((EditText) edit.findViewById(R.id.basedata_input_firstname)).setText("Moritz");
        PlaceSelectorView place = edit.findViewById(R.id.basedata_input_place);
        ((EditText) place.findViewById(R.id.postal_code)).setText("10");
        Spinner places = place.findViewById(R.id.city_spinner);
        waitFor(() -> places.getCount() == 2); // 1010 and 1020
        places.setSelection(1);
        assertEquals("Wien, Leopoldstadt", place.getSelectedPlace().getPlaceName());
        save(edit);
        // Saving is asynchronous; the activity finishes only after the server has stored the
        // change, and then the session holds the new name and place.
        waitFor(edit::isFinishing);
        assertEquals("Moritz", session().context.getProfile().getFirstName());
        assertEquals("AT-1020", session().context.getProfile().getPlace().getKey());
    }

    @Test
    public void emptyNameAndUnknownPostalCodeAreRefused() throws Exception {
        AppTestSupport.signUp("+436641960007", "Max");
        EditProfileActivity edit = editProfile();
        EditText firstName = edit.findViewById(R.id.basedata_input_firstname);
        firstName.setText("");
        PlaceSelectorView place = edit.findViewById(R.id.basedata_input_place);
        ((EditText) place.findViewById(R.id.postal_code)).setText("99");
        assertNull(place.getSelectedPlace());
        // Both checks fail together: the name field shows the required error, the place error text
        // is set, the screen stays open and the session keeps "Max".
        save(edit);
        assertEquals(edit.getString(R.string.error_required), firstName.getError().toString());
        assertEquals(edit.getString(R.string.edit_profile_place_required),
                ((TextView) edit.findViewById(R.id.basedata_error_place)).getText().toString());
        assertFalse(edit.isFinishing());
        assertEquals("Max", session().context.getProfile().getFirstName());
    }

    @Test
    public void completingTheProfileIsPromptedAndTheWizardAddsTheWhisparNumberToTheContacts() throws Exception {
        String phone = "+436641960006";
        AppTestSupport.createProfile(phone, "Max", "MALE");
        // A picture is uploaded before login, so recording the audio profile is the last step the
        // test takes to complete the profile.
        server.request(server.profileKeyFor(phone), "POST", "/api/profile/image", "picture");
        AppTestSupport.logIn(phone);
        // Called after login and before recording, so the server's push about the completed
        // profile reaches the app's GCM listener.
        AppTestSupport.wirePushes();
        // the audio profile completes the profile: the server prompts, and the notification opens the wizard
        recordAndSave();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // The notification is looked up by tag "profileComplete" and id 0, as the app posts it.
        waitFor(() -> shadowOf(notifications).getNotification("profileComplete", 0) != null);
        AppTestSupport.clickNotification(shadowOf(notifications).getNotification("profileComplete", 0));
        assertTrue(started().contains(ProfileCompleteGratulationWizardActivity.class.getName()));
        ProfileCompleteGratulationWizardActivity wizard =
                Robolectric.buildActivity(ProfileCompleteGratulationWizardActivity.class).setup().get();
        ((ViewPager) wizard.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // The add button asks a contacts app to insert a contact for a result; its phone extra is
        // the number from the whispar_phone_contact_number string.
        wizard.findViewById(R.id.action_add).performClick();
        Intent insert = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(wizard.getString(R.string.whispar_phone_contact_number), insert.getStringExtra("phone"));
        // the phone's contacts app saves the contact and answers with its uri
        shadowOf(wizard).receiveResult(insert, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/raw_contacts/7")));
        // After the result is handled, the wizard finishes and the returned contact URI is stored
        // under "whisparContactUri" in the "T4dPrefs" preferences.
        idle();
        assertTrue(wizard.isFinishing());
        assertEquals("content://com.android.contacts/raw_contacts/7",
                app.getSharedPreferences("T4dPrefs", 0).getString("whisparContactUri", null));
    }
}
