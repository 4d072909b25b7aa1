/*
 * Round profile thumbnail that holds a CircleImageView inside a FrameLayout and fills it with
 * either the sharp or the blurred image through the injected ProfileImageLoader.
 * setClearProfileAnimated instead stacks a second, transparent image view on top, loads the sharp
 * thumbnail into it with Picasso and cross-fades, removing the old view once the fade ends. The
 * imageView field always points at the most recently added view, and that is the view the border
 * setters change.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactListCircleView extends FrameLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactListCircleView.class);

    ProfileImageLoader profileImageLoader;
    com.squareup.picasso.Picasso picasso;
    ImageUrlResolver imageUrlProvider;
    private CircleImageView imageView;

    public ContactListCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout editor has no application component, so injection is skipped there and the
        // injected fields stay null.
        if (!isInEditMode()) {
            ApplicationComponentHolder.component.inject(this);
        }

        imageView = createImageView();
        addView(imageView);

        // In the layout editor a bundled example drawable is shown as a preview.
        if (isInEditMode()) {
            imageView.setImageResource(R.drawable.exampleimage);
        }
    }

    private CircleImageView createImageView() {
        return new CircleImageView(getContext());
    }

    public void setProfile(ProfileResponseDto profile) {
        // The profile decides whether the sharp image may be shown; if not, the blurred variant is
        // loaded.
        final boolean clearImageAllowed = profile.isClearImageAllowed();
        showProfileImage(profile, clearImageAllowed);
    }

    /**
     * Always loads the sharp image, with no check on the profile.
     */
    public void setClearProfile(PublicProfileData profile) {
        showProfileImage(profile, true);
    }

    private void showProfileImage(PublicProfileData profile, boolean clearImageAllowed) {
        if (clearImageAllowed) {
            profileImageLoader.loadProfileImage(imageView, ImageUrlResolver.ImageSize.THUMBNAIL, profile);
        } else {
            profileImageLoader.loadBlurredProfileImage(imageView, ImageUrlResolver.ImageSize.THUMBNAIL, profile);
        }
    }

    public void setClearProfileAnimated(final PublicProfileData profile) {
        // The old view stays visible underneath until the new image has loaded and finished fading
        // in.
        final CircleImageView oldImageView = imageView;
        imageView = createImageView();
        imageView.setAlpha(0f);
        addView(imageView);
        final CircleImageView newImageView = imageView;

        final String url = imageUrlProvider.buildImageUrl(profile.getFullGallery().getMainProfileImage(), ImageUrlResolver.ImageSize.THUMBNAIL);
        final com.squareup.picasso.RequestCreator request = picasso.load(url);
        // Picasso's own fade is turned off so that the 5000 ms alpha animation below is the only
        // transition.
        request.noFade();
        // If loading fails, onSuccess never runs: the new view stays at alpha 0 and the old view
        // is never removed.
        request.into(imageView, new com.squareup.picasso.Callback.EmptyCallback() {

                    @Override
                    public void onSuccess() {
                        LOGGER.trace("Loaded image, beginning fade animation.");
                        newImageView.animate()
                                .alpha(1f)
                                .setDuration(5000)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        LOGGER.trace("Animation finished. Removing old profile view.");
                                        // Removing the old view only after the animation ends
                                        // leaves no moment in which neither image is visible.
                                        removeView(oldImageView);
                                    }
                                })
                                .start();
                    }

                });
    }

    /**
     * Changes only the current imageView. A view created later by setClearProfileAnimated starts
     * with the CircleImageView defaults.
     */
    public void setBorderColor(int borderColor) {
        imageView.setBorderColor(borderColor);
    }

    public void setBorderWidth(int w) {
        imageView.setBorderWidth(w);
    }
}
