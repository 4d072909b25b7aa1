/*
 * Lets the user crop and rotate a picture. First the source image is copied to a target URI on a
 * background thread, then the copy is loaded into a CropImageView. The copy thread reports back
 * through a "load" callback registered on the activity's EventBus. That callback starts an async
 * load of the target into the crop view, whose completion listener enables the controls. Done
 * returns the crop rectangle and rotation as result extras, and Cancel returns RESULT_CANCELED. A
 * saved "downloaded" flag stops the copy from running again after recreation.
 */
package com.lorrafen.whispar.android.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorrafen.async.EventBus;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageCopyThread;
import com.lorrafen.whispar.android.service.ImageSaver;
import com.lorrafen.whispar.android.ui.dialogs.FinishOnDismissDialogFragment;
import com.lorrafen.whispar.android.view.CompatProgressBar;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CropImageActivity extends BaseActivity implements CropImageView.OnSetImageUriCompleteListener {

    private static final Logger logger = LoggerFactory.getLogger(CropImageActivity.class);
    ImageSaver imageService;
    AnalyticsTracker eventTracker;
    private CropImageView cropView;
    private Button cancelButton;
    private View rotateButton;
    private Button doneButton;
    private CompatProgressBar progressBar;
    private Uri targetImageUri;
    /**
     * Set once the copy succeeded; saved across recreation so the copy is not repeated.
     */
    private boolean imageLoaded = false;
    /**
     * Handed to the copy thread; the copy outcome comes back through the "load" event registered
     * in onCreate.
     */
    private ResultCallback<ImageSaver.ImageSaveResult> loadRequest;

    /**
     * Both extras are read in onCreate: the source is copied to the target, and only the target is
     * shown and cropped.
     */
    public static Intent createIntent(Context context, Uri sourceImageUri, Uri targetImageUri) {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra("com.lorrafen.whispar.android.imageUri", sourceImageUri);
        intent.putExtra("com.lorrafen.whispar.android.targetImageUri", targetImageUri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there are no URIs to work with, so the screen closes before inflating
        // any layout.
        if (intent == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_crop_image);
        EventBus eventBus = EventBus.of(this);
        // Callback receives an ImageSaveResult from the copy thread; anything but SUCCESS shows
        // the load error dialog and leaves the controls disabled.
        loadRequest = eventBus.register("load", true, new EventCallback() {
            @Override
            public final void onEvent(Object payload) {
                ImageSaver.ImageSaveResult result = (ImageSaver.ImageSaveResult) payload;
                if (result == ImageSaver.ImageSaveResult.SUCCESS) {
                    // Loads the copy, not the source; completion arrives in onSetImageUriComplete.
                    cropView.setImageUriAsync(targetImageUri);
                    imageLoaded = true;
                } else {
                    new FinishOnDismissDialogFragment().withMessage(getString(R.string.crop_image_error_load)).showDialog(CropImageActivity.this);
                }
            }
        });

        progressBar = (CompatProgressBar) findViewById(R.id.progress_bar);
        cropView = (CropImageView) findViewById(R.id.crop_image_view);
        cancelButton = (Button) findViewById(R.id.button_crop_cancel);
        rotateButton = findViewById(R.id.button_crop_rotate_clockwise);
        doneButton = (Button) findViewById(R.id.button_crop_done);

        // The crop view's built-in spinner is off because the activity's own progressBar covers
        // both the copy and the load.
        cropView.setShowProgressBar(false);
        cropView.setOnSetImageUriCompleteListener(this);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                eventTracker.trackEvent(AnalyticsTracker.AnalyticsEvent.Navigation_Cancel, null, null);
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                eventTracker.trackEvent(AnalyticsTracker.AnalyticsEvent.Navigation_Save, null, null);

                // Rect is taken without rotation and the rotation is sent separately, so the
                // caller must rotate and crop itself.
                Rect rect = cropView.getActualCropRectNoRotation();
                int rotate = getRotatedDegrees();
                Intent intent = new Intent();
                intent.putExtra("com.lorrafen.whispar.android.cropRect", rect);
                intent.putExtra("com.lorrafen.whispar.android.rotate", rotate);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Each press adds 90 degrees; getRotatedDegrees reads back the accumulated value.
                cropView.rotateImage(90);
            }
        });

        // Controls stay disabled with the spinner visible until the crop view finishes loading.
        setControlsEnabled(false);

        targetImageUri = intent.getParcelableExtra("com.lorrafen.whispar.android.targetImageUri");
        if (savedInstanceState != null) {
            imageLoaded = savedInstanceState.getBoolean("downloaded");
        }
        // Starts the copy only when no "load" event is pending and no earlier copy succeeded, so a
        // restored or in-flight copy is not started twice.
        if (eventBus.isIdle() && !imageLoaded) {
            Uri imageUri = intent.getParcelableExtra("com.lorrafen.whispar.android.imageUri");
            ImageSaver saver = imageService;
            Uri uri = imageUri;
            Uri uri2 = targetImageUri;
            ResultCallback resultCallback = loadRequest;
            // Resolver is taken from the saver's context, not from this activity.
            ContentResolver contentResolver = saver.context.getContentResolver();
            new ImageCopyThread(saver, contentResolver, uri, uri2, resultCallback).start();
        }
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MyProfileNewPictureCrop);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keyed "downloaded"; onCreate reads the same key.
        outState.putBoolean("downloaded", imageLoaded);
    }

    /**
     * Spinner visibility is the inverse of enabled: true hides it, false shows it. Cancel is never
     * disabled.
     */
    private void setControlsEnabled(boolean enabled) {
        rotateButton.setEnabled(enabled);
        doneButton.setEnabled(enabled);
        progressBar.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
    }

    // Reads the crop view's rotation in degrees via reflection; 0 if unavailable.
    private int getRotatedDegrees() {
        int result = 0;
        try {
            // getDeclaredField looks only at the crop view's own class, not superclasses. If the
            // field is missing or inaccessible, the error is logged and 0 is returned, so Done
            // reports no rotation.
            Field field = cropView.getClass().getDeclaredField("mDegreesRotated");
            field.setAccessible(true);
            result = (int) field.get(cropView);
        } catch (NoSuchFieldException e) {
            logger.error("Error while accessing rotate field from crop view.", e);
        } catch (IllegalAccessException e) {
            logger.error("Error while accessing rotated degrees from crop view.", e);
        }

        return result;
    }

    /**
     * Registered as the crop view listener in onCreate; this is the only place that enables the
     * controls.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Runs even when error is non-null; a failed load shows the load error and keeps done disabled.
        if (error != null) {
            new FinishOnDismissDialogFragment().withMessage(getString(R.string.crop_image_error_load)).showDialog(this);
            return;
        }
        setControlsEnabled(true);
    }
}
