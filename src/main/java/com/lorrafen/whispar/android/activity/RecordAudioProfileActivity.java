/*
 * Runs a record-then-review loop over one output file. On first start onCreate creates a random
 * .m4a temp file and shows RecorderFragment; getOutputFile is how the recorder side reaches that
 * file. onRecordingStopped swaps in ReviewAudioFragment. onSave then submits an
 * UploadAudioProfileTaskData for that same file and finishes, while onCancel puts up a new
 * recorder on the unchanged file. The file reference is kept in the instance state, so the loop
 * survives recreation.
 */
package com.lorrafen.whispar.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.common.collect.Sets;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.RecorderFragment;
import com.lorrafen.whispar.android.fragment.ReviewAudioFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.whispar.taskdata.UploadAudioProfileTaskData;
import com.lorrafen.whispar.android.util.CacheDirectory;
import com.lorrafen.whispar.android.util.TempFileManager;

import java.io.File;

/**
 * Records the own audio profile: the recorder first, then the review of the recording. Saving
 * queues the upload (task tag "uploadAudio") and closes the screen; cancelling records again.
 */
public class RecordAudioProfileActivity extends BaseActivity
        implements RecorderFragment.RecorderHost, ReviewAudioFragment.ReviewAudioHost {

    AnalyticsTracker tracker;
    TempFileManager fileStorage;
    /**
     * Despite its name this field holds the ProfileService. onSave reaches the task runner through
     * its taskRunner field.
     */
    ProfileService taskManager;

    /**
     * There is one file per activity instance, and every recording attempt is given this same
     * file.
     */
    private File outputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.menu_record_audio_profile);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        // The recording file is kept over a recreation, so the review still finds it.
        if (savedInstanceState == null) {
            // The file is created once here and not in showRecorder, so re-recording after a
            // cancel keeps using this file.
            outputFile = fileStorage.createRandomTempFile(CacheDirectory.AUDIO_RECORDING_FILES, ".m4a");
            showRecorder();
        } else {
            outputFile = (File) savedInstanceState.getSerializable("outputFile");
        }
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("outputFile", outputFile);
    }

    // Stops after 30 s; below 10 s the recording is refused; 10 to 20 s is the optimum.
    private void showRecorder() {
        RecorderFragment recorder = new RecorderFragment()
                .setAnalyticsScreen(AnalyticsTracker.AnalyticsScreen.MyProfileRecordAudioProfile)
                .setDurationConfig(30000, 10000, 20000)
                .setMinDurationErrorMessage(getString(R.string.record_audio_profile_too_short))
                .setHelpButtonText(getString(R.string.help));
        // replace puts the recorder into the toolbar layout's container in place of whatever is
        // there, the review after a cancel or nothing on first start.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_toolbar_fragment, recorder).commit();
    }

    @Override
    public final File getOutputFile() {
        return outputFile;
    }

    @Override
    public final void onRecordingStopped() {
        // The review replaces the recorder in the same container. Only the two analytics settings
        // are passed to it here.
        ReviewAudioFragment review = new ReviewAudioFragment().setPlayerArgs(
                AnalyticsTracker.AnalyticsScreen.MyProfileRecordAudioProfileReview,
                AnalyticsTracker.ProfileScreenKind.ReviewMyAudioProfile);
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_toolbar_fragment, review).commit();
    }

    @Override
    public final void onHelpRequested() {
        startActivity(new Intent(this, AudioProfileAnimationWizardActivity.class));
    }

    @Override
    public final void onSave() {
        tracker.trackEvent(AnalyticsTracker.AnalyticsEvent.Navigation_Save, null, null);
        // The upload runs as a task tagged uploadAudio after the screen has closed. Nothing here
        // deletes the file, so it is still there when the task runs.
        taskManager.taskRunner.submit(UploadAudioProfileTaskData.class, new UploadAudioProfileTaskData(outputFile),
                Sets.newHashSet("uploadAudio"));
        finish();
    }

    @Override
    public final void onCancel() {
        tracker.trackEvent(AnalyticsTracker.AnalyticsEvent.Navigation_Cancel, null, null);
        // This goes back to the recorder without creating a new file, so outputFile is unchanged.
        showRecorder();
    }
}
