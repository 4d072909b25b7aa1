/*
 * Takes the user from a choice of photo source to a queued profile picture upload, using three
 * request codes that all return through onActivityResult. The chosen source app returns an image,
 * which goes to CropImageActivity with a fresh upload file as its target. The crop result, a
 * rectangle and a rotation, is packed with that file into an UploadProfilePictureTaskData and
 * submitted to the TaskManager. cameraFile and uploadFile carry state between these steps and are
 * saved in the instance state, because the activity can be recreated while another screen is in
 * front.
 */
package com.lorrafen.whispar.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.google.common.collect.Sets;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.taskdata.UploadProfilePictureTaskData;
import com.lorrafen.whispar.android.util.CacheDirectory;
import com.lorrafen.whispar.android.util.TempFileManager;

import java.io.File;

/**
 * New profile picture: the user takes a photo or picks one from the photo library, crops and
 * rotates it in CropImageActivity, and the upload is queued (task tag "uploadNewPicture") as the
 * new main picture.
 */
public class NewProfileImageActivity extends BaseActivity {

    /**
     * These codes tell onActivityResult which step returned. Any code other than REQUEST_CROP is
     * treated as an image source.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PHOTO_LIBRARY = 2;
    private static final int REQUEST_CROP = 3;

    /**
     * These fields are package-private so NewProfileImageActivityMembersInjector can assign them
     * directly.
     */
    TempFileManager fileStorage;
    AnalyticsTracker tracker;
    ProfileService profileService;
    TaskManager taskManager;

    /**
     * The camera app writes its photo here. It must survive recreation, because the REQUEST_CAMERA
     * result reads it after the camera returns.
     */
    private File cameraFile;
    /**
     * This file is created when the image source returns and read again when the crop returns, so
     * it is also saved with the instance state.
     */
    private File uploadFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start shows the chooser. After a recreation, the two files are restored
        // instead.
        if (savedInstanceState == null) {
            showChooser();
        } else {
            cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
            uploadFile = (File) savedInstanceState.getSerializable("uploadFile");
        }
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Either file may still be null here, for example before a source was picked.
        // putSerializable accepts null, and the restore in onCreate then yields null.
        outState.putSerializable("cameraFile", cameraFile);
        outState.putSerializable("uploadFile", uploadFile);
    }

    private void showChooser() {
        tracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MyProfileNewPictureChooser);
        String[] items = {getString(R.string.new_profile_image_camera), getString(R.string.new_profile_image_photo_library)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.menu_new_profile_picture)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // which is the index into items: 0 is the camera entry, and any other
                        // index means the photo library.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            pickPhoto();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        // Dismissing the chooser without a choice leaves nothing to do, so the
                        // screen closes.
                        finish();
                    }
                })
                .show();
    }

    // The camera app writes the photo into a temporary file shared through the file provider.
    private void takePhoto() {
        tracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MyProfileNewPictureCamera);
        // Each camera attempt gets a new temp file. Its path is what onActivityResult later turns
        // into the crop source.
        cameraFile = fileStorage.createTempFile(CacheDirectory.TEMPORARY_PROFILE_IMAGE_CAMERA, ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content URI from the FileProvider whose authority is the package
        // name plus ".fileprovider". That authority must match the provider declared for the app,
        // or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
        // Without this grant the camera app could not write to the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void pickPhoto() {
        tracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MyProfileNewPicturePhotoLibrary);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // This accepts any image MIME type. The chosen item's URI comes back through
        // data.getData().
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PHOTO_LIBRARY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any step the user leaves without a result ends the screen.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // The crop is the last step. Its extras hold the crop rectangle and the rotation, and the
        // rotation falls back to 0 when its extra is missing.
        if (requestCode == REQUEST_CROP) {
            Rect rect = data.getParcelableExtra("com.lorrafen.whispar.android.cropRect");
            int rotate = data.getIntExtra("com.lorrafen.whispar.android.rotate", 0);
            // The task gets the file, its name, true, then the rectangle as top, bottom, left,
            // right, and the rotation. For example, a crop Rect(10, 20, 110, 120) with left 10,
            // top 20, right 110 and bottom 120 reaches the task as 20, 120, 10, 110.
            UploadProfilePictureTaskData taskData = new UploadProfilePictureTaskData(uploadFile, uploadFile.getName(), true,
                    rect.top, rect.bottom, rect.left, rect.right, rotate);
            // The upload runs in the TaskManager, so the activity can finish right after
            // submitting. The tag set holds the single tag uploadNewPicture.
            taskManager.submit(UploadProfilePictureTaskData.class, taskData, Sets.newHashSet("uploadNewPicture"));
            finish();
        } else {
            // CropImageActivity copies the picked image into the file that is uploaded later.
            Uri source = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile) : data.getData();
            // The file is created before the crop starts, because CropImageActivity needs an
            // output URI. That URI is a plain file URI, unlike the FileProvider URI given to the
            // camera.
            uploadFile = fileStorage.createTempFile(CacheDirectory.NEW_PROFILE_IMAGE_UPLOAD, ".jpg");
            startActivityForResult(CropImageActivity.createIntent(this, source, Uri.fromFile(uploadFile)), REQUEST_CROP);
        }
    }
}
