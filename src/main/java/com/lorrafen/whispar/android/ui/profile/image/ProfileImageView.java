/*
 * Loads a profile's main image into two stacked ImageViews with Picasso, sized to this view's
 * width and the profile header height. setProfile and width changes seen in onLayout both go
 * through updateImage, which does nothing until the first layout has recorded a width. When the
 * profile does not allow the clear image, updateImage chains three loads: the placeholder, then
 * the sharp image into the lower view, then a blurred copy into the upper view. A ProfileDiff from
 * the event bus that turns the clear image on fades the upper view out, so the sharp image shows
 * through. The view is registered on the bus only while it is attached to a window.
 */
package com.lorrafen.whispar.android.ui.profile.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.model.ProfileDiff;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

/*
 * Shows the main profile image. While the clear image is not allowed, the sharp image lies in
 * baseImage and a blurred copy in fadingImage on top of it; once the clear image becomes
 * allowed, fadingImage fades out.
 */
public class ProfileImageView extends FrameLayout {

    /**
     * Gets the placeholder, the clear image or the blurred copy, and it is the only view whose
     * alpha is animated.
     */
    private final ImageView fadingImage;
    /**
     * Written only by the second step of the blurred chain; the other paths leave it holding its
     * last image.
     */
    private final ImageView baseImage;
    /**
     * These four package-private fields are filled by ProfileImageViewMembersInjector; they stay
     * null in edit mode, where injection is skipped.
     */
    Picasso picasso;
    ImageUrlResolver imageUrlBuilder;
    Bus eventBus;
    ProfileImageLoader imageUtils;
    private PublicProfileData profile;
    /**
     * Stays -1 until the first onLayout; while it is -1, updateImage returns without loading
     * anything.
     */
    private int measuredWidth = -1;
    /**
     * Pixel height used in every Picasso resize, read once in the constructor from the
     * profile_header_height dimension.
     */
    private int headerHeight = -1;
    /**
     * Set when profileChanged starts a fade; updateImage cancels it and clears it before any new
     * load.
     */
    private ViewPropertyAnimator fadeAnimator;

    public ProfileImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.fadingImage = new ImageView(context);
        this.baseImage = new ImageView(context);
        fadingImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fadingImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        baseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The order of the two addView calls matters: baseImage goes in first, so the FrameLayout
        // draws fadingImage on top of it.
        this.addView(baseImage);
        this.addView(fadingImage);

        this.headerHeight = context.getResources().getDimensionPixelSize(R.dimen
                .profile_header_height);

        // In the layout editor preview injection is skipped, and updateImage shows a fixed
        // placeholder instead of loading.
        if (!isInEditMode()) {
            ApplicationComponentHolder.component.inject(this);
        }
    }

    /**
     * Stores the profile and reloads; before the first layout nothing loads, and onLayout triggers
     * the load once the width is known.
     */
    public void setProfile(final PublicProfileData profile) {
        this.profile = profile;
        updateImage();
    }

    @Subscribe
    public void profileChanged(final ProfileDiff event) {
        // Ignores diffs for other users, as judged by isSameUser against the current profile.
        if (!event.isSameUser(profile)) {
            return;
        }
        // updateImage is not called here, so the loaded images stay and only the overlay's alpha
        // can change.
        this.profile = event.profile;
        // Fades only when the diff lists CLEAR_IMAGE_ALLOWED and the new profile allows it; a diff
        // that revokes it leaves the views unchanged until the next updateImage.
        if (event.changed.contains(ProfileDiff.ProfileField.CLEAR_IMAGE_ALLOWED) && this
                .isClearImageAllowed()) {
            // Takes fadingImage to alpha 0 over 5000 ms, starting slowly and speeding up, on a
            // hardware layer while it runs; this reveals the sharp image already in baseImage.
            fadeAnimator = fadingImage.animate().withLayer().alpha(0.0f).setInterpolator(new
                    AccelerateInterpolator(1.0f)).setDuration(5000);
            fadeAnimator.start();
        }

    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int
            right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width = right - left;
        // Requests are resized to the width, so a reload happens only when the width changes: a
        // first layout at 1080 px stores 1080 and loads, and a later layout at 1080 px does
        // nothing.
        if (width != measuredWidth) {
            measuredWidth = width;
            updateImage();
        }
    }

    private void updateImage() {
        if (isInEditMode()) {
            fadingImage.setImageResource(R.drawable.profileimage_placeholder_female);
            return;
        } else if (measuredWidth == -1) {
            return;
        }

        // A new load replaces the overlay, so any running fade is cancelled and alpha is reset to
        // 1; without this, a new blurred copy could arrive half transparent.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
            fadingImage.setAlpha(1.0f);
        }
        fadingImage.setVisibility(VISIBLE);

        // The gender picks the placeholder drawable; with no profile the female placeholder is
        // used.
        final int placeholder = ProfileImageLoader.getPlaceholderRes(profile == null ? GenderDto
                .FEMALE : profile.getGender());


        // This is null when there is no profile or no main image, and then only the placeholder is
        // shown.
        final String imageUrl = profile == null ? null : profile.getFullGallery()
                .getMainProfileImage();
        if (imageUrl == null) {
            final RequestCreator placeholderOnly = placeholderRequest(placeholder);
            placeholderOnly.noFade();
            placeholderOnly.into(fadingImage, null);
            return;
        }
        // Both the clear and the blurred load use the LARGE URL, which Picasso then resizes to
        // measuredWidth by headerHeight.
        final String largeUrl = imageUrlBuilder.buildImageUrl(imageUrl, ImageUrlResolver.ImageSize
                .LARGE);
        // Clear path: a single load straight into the top view, showing the placeholder meanwhile;
        // baseImage is left as it is.
        if (isClearImageAllowed()) {
            imageRequest(largeUrl)
                    .placeholder(placeholder)
                    .into(fadingImage, null);
        } else {
            // placeholder first, then the sharp image below, then the blurred image on top
            final RequestCreator placeholderFirst = placeholderRequest(placeholder)
                    .placeholder(placeholder);
            placeholderFirst.noFade();
            // The sharp load starts only from onSuccess of the placeholder request, and the
            // blurred load only from onSuccess of the sharp load. Both onError callbacks are empty, so
            // the chain stops at the first request that reaches onError.
            placeholderFirst.into(fadingImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            final RequestCreator sharpImage = imageRequest(largeUrl)
                                    .placeholder(placeholder);
                            sharpImage.noFade();
                            sharpImage.into(baseImage, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                            // Third step: the same URL again, blurred by
                                            // BlurTransformation with radius 25 and sampling 4,
                                            // into fadingImage above the sharp copy; without
                                            // noFade, Picasso's default fade-in applies.
                                            imageRequest(largeUrl)
                                                    .placeholder(placeholder)
                                                    .transform(new BlurTransformation(getContext(), 25,
                                                            4))
                                                    .into(fadingImage, null);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // profileChanged receives events only while attached; onDetachedFromWindow undoes this
        // with the same edit-mode check.
        if (!isInEditMode()) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!isInEditMode()) {
            eventBus.unregister(this);
        }
    }

    /**
     * Uses the same resize and centre crop as imageRequest, so the placeholder fills the header
     * exactly as the real image does.
     */
    private RequestCreator placeholderRequest(final int placeholder) {
        return picasso.load(placeholder)
                .resize(measuredWidth, headerHeight)
                .centerCrop();
    }

    private RequestCreator imageRequest(final String url) {
        return picasso.load(url)
                .resize(measuredWidth, headerHeight)
                .centerCrop();
    }

    /**
     * Only a ProfileResponseDto carries the flag; any other PublicProfileData, and null, counts as
     * allowed.
     */
    private boolean isClearImageAllowed() {
        if (profile instanceof ProfileResponseDto) {
            return ((ProfileResponseDto) profile).isClearImageAllowed();
        }
        return true;
    }
}
