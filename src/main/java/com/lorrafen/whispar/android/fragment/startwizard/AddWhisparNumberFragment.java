/*
 * Shows a wizard step that offers to save a fixed phone number as a device contact, with a bundled
 * picture, or to skip the step. The add button builds a contact-insert intent carrying the name,
 * number and image bytes and starts it with request code 1; onActivityResult then tracks save or
 * cancel, stores the new contact's URI in KeyValueStore on success, and tells the host to move on.
 * The skip button and a successful save both end in AddWhisparNumberListener.onWhisparNumberDone.
 * The host activity must implement that interface, and the tracker, preferences and Picasso fields
 * must be injected before the view is built.
 */
package com.lorrafen.whispar.android.fragment.startwizard;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.google.common.io.ByteStreams;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AnalyticsTracker.AnalyticsEvent;
import com.lorrafen.whispar.android.service.AnalyticsTracker.AnalyticsScreen;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddWhisparNumberFragment extends VisibilityAwareFragment {

    private static final Logger log = LoggerFactory
                .getLogger(AddWhisparNumberFragment.class);
    /**
     * Set in onAttach from the host activity; the cast throws ClassCastException if the activity
     * does not implement the interface.
     */
    private AddWhisparNumberListener listener;
    AnalyticsTracker tracker;
    KeyValueStore preferences;
    Picasso picasso;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        listener = (AddWhisparNumberListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whispar_number_add,
                container, false);

        Button addButton = (Button) view.findViewById(R.id.action_add);
        Button skipButton = (Button) view.findViewById(R.id.action_skip);
        TextView description = (TextView) view.findViewById(R.id.description);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts an insert of a new raw contact, prefilled with the name and number from
                // string resources.
                Intent intent = new Intent(Intent.ACTION_INSERT).setType(
                        ContactsContract.RawContacts.CONTENT_TYPE).putExtra(
                        ContactsContract.Intents.Insert.PHONE,
                        getString(R.string.whispar_phone_contact_number)).putExtra(
                        ContactsContract.Intents.Insert.NAME,
                        getString(R.string.whispar_phone_contact_name));

                try {
                    // startTime only measures how long reading and attaching the image takes, for
                    // the trace log below.
                    long startTime = SystemClock.elapsedRealtime();

                    ContentValues contactImage = new ContentValues();
                    InputStream imageStream = getResources().openRawResource(
                            R.raw.whispar_contact_image);
                    byte[] imageBytes;
                    // The stream is closed in finally so it is released even when reading fails.
                    try {
                        imageBytes = ByteStreams.toByteArray(imageStream);
                    } finally {
                        imageStream.close();
                    }

                    // The photo is passed as a Data row whose MIME type marks it as a contact
                    // photo, with the raw image bytes as its value.
                    contactImage.put(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                    contactImage.put(ContactsContract.CommonDataKinds.Photo.PHOTO,
                            imageBytes);

                    // The DATA extra takes a list of rows, so the single photo row is wrapped in a
                    // one-element list.
                    intent.putParcelableArrayListExtra(
                            ContactsContract.Intents.Insert.DATA,
                            Lists.newArrayList(contactImage));

                    long time = SystemClock.elapsedRealtime() - startTime;
                    log.trace("Finished attaching photo in {}ms.", time);
                } catch (IOException e) {
                    log.warn("Unable to read image data, no photo will be added.");
                }

                // This flag is sent with the insert intent to ask the contact editor to finish
                // once the save is done.
                intent.putExtra("finishActivityOnSaveCompleted", true);

                tracker.trackScreen(AnalyticsScreen.ProfileCompleteWizardAddWhisparNumberInsertContact);

                // Request code 1 is the value onActivityResult checks to recognise this result.
                startActivityForResult(intent, 1);
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWhisparNumberDone();
            }
        });

        // The description string is parsed as HTML so its markup renders as styled text.
        description
                .setText(Html.fromHtml(getString(R.string.whispar_number_add_description)));

        ImageView contactImage = (ImageView) view.findViewById(R.id.contact_image);
        // Picasso loads the same raw image shown in the contact, sized to fit the view and
        // center-cropped; the null callback means no success or error hook.
        RequestCreator contactImageRequest = picasso.load(R.raw.whispar_contact_image);
        contactImageRequest
                .fit()
                .centerCrop()

                .into(contactImage,
                        null);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code only reach the superclass.
        if (requestCode == 1) {
            log.trace("Received activity result for add contact. {}, data: {}",
                    resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                tracker.trackEvent(AnalyticsEvent.Navigation_Save, null, null);

                // Both the intent and its data URI must be present before the URI can be stored.
                if (data != null
                        && data.getData() != null) {
                    log.debug("Contact added successfully. Uri {}",
                            data.getData());
                    // The contact URI is saved under the key whisparContactUri as a string.
                    preferences.putString("whisparContactUri",
                            data.getData().toString());
                } else {
                    log.warn(
                            "Got a Success result, but with an empty intent or data. panic. {}",
                            data);
                }

                // The step counts as done after any OK result, even one without a URI; a cancel
                // keeps the user on this screen.
                listener.onWhisparNumberDone();
            } else {
                tracker.trackEvent(AnalyticsEvent.Navigation_Cancel, null, null);
            }
        }
    }

    @Override
    protected void onStateChanged(ApplicationComponent state) {
        state.inject(this);
    }

    @Override
    protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.ProfileCompleteWizardAddWhisparNumber;
    }

    /**
     * Returns a new fragment without arguments; no Bundle is read by this fragment.
     */
    public static Fragment newInstance() {
        AddWhisparNumberFragment f = new AddWhisparNumberFragment();
        return f;
    }

    public interface AddWhisparNumberListener {
        void onWhisparNumberDone();
    }
}
