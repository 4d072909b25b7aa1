package com.lorrafen.whispar.android.ui.dialogs;

import android.content.DialogInterface;

import com.google.common.util.concurrent.Futures;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.fragment.ProfileGalleryFragment;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.DeleteProfileImageCallback;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;
import com.lorrafen.whispar.android.ui.ProgressDialogFragment;

/**
 * Click listener for confirming deletion of profile images.
 */
final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {

    /**
     * Creates a new listener for the given dialog.
     *
     * @param dialogFragment
     *            the dialog fragment
     * @return the click listener
     */
    public static DialogInterface.OnClickListener create(final ConfirmDeleteImageDialogFragment dialogFragment) {
        return new ConfirmDeleteClickListener(dialogFragment);
    }

    /**
     * Creates a new instance with the specified confirm delete image dialog fragment.
     *
     * @param dialogFragment
     *            the dialog fragment
     */
    private ConfirmDeleteClickListener(final ConfirmDeleteImageDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    /** the dialog fragment. */
    private final ConfirmDeleteImageDialogFragment dialogFragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final ConfirmDeleteImageDialogFragment fragment = this.dialogFragment;
        // The target fragment must be a ProfileGalleryFragment set before showing; otherwise this
        // throws ClassCastException, or NullPointerException when none is set.
        final ProfileGalleryFragment galleryFragment = (ProfileGalleryFragment) fragment.getTargetFragment();
        final String imageKey = fragment.imageKey;
        // The progress dialog goes on the gallery's activity, since this dialog closes on the
        // click.
        ProgressDialogFragment.show(galleryFragment.getActivity(),
                galleryFragment.getString(R.string.gallery_deleting_image));
        final ProfileService profileService = galleryFragment.galleryService;
        // The result goes to the gallery fragment's callback, not to this dialog, which will
        // already be gone.
        final ResultCallback<ProfileService.DeleteProfileImageResponse> callback = galleryFragment.deleteProfileCallback;
        // Example: key "abc" gives DELETE "/api/profile/image/abc".
        final ApiRequestBinding request = new ApiRequest(ApiCaller.HttpMethod.DELETE,
                "/api/profile/image/" + imageKey).bind(new ProfileService.DeleteProfileImageResponse());
        // The gallery callback is wrapped in DeleteProfileImageCallback and attached to the request's
        // future.
        Futures.addCallback(profileService.apiCaller.sendAndParse(request), new DeleteProfileImageCallback(profileService, callback));
    }

}
