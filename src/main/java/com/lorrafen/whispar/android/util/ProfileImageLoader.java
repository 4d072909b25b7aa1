/*
 * Loads a profile picture into an ImageView through Picasso, falling back to a gender-based
 * placeholder drawable when there is no image key. If the ImageView sits directly inside a
 * LoadingView, that parent is first put into the loading state. It then serves as Picasso's
 * callback for remote loads, or is set to success at once for the placeholder. The two profile
 * methods pick either the main or the blurred main image key from the profile's gallery and pass
 * it to loadImage.
 */
package com.lorrafen.whispar.android.util;

import android.view.ViewParent;
import android.widget.ImageView;

import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.google.common.base.Strings;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.view.LoadingView;

/**
 * Simple wrapper class that loads profile images into an ImageView. This also takes the gender
 * into account.
 */
public final class ProfileImageLoader {

    private ImageUrlResolver imageService;
    private com.squareup.picasso.Picasso picasso;


    public ProfileImageLoader(ImageUrlResolver imageService, com.squareup.picasso.Picasso picasso) {
        this.imageService = imageService;
        this.picasso = picasso;
    }


    public void loadImage(ImageView imageView, ImageUrlResolver.ImageSize size, GenderDto gender, String imageKey) {
        // Stays null unless the direct parent is a LoadingView, so every later use checks it
        // first.
        LoadingView loadingView = null;

        ViewParent parentView = imageView.getParent();
        if (parentView instanceof LoadingView) {
            loadingView = (LoadingView) parentView;
            loadingView.setState(LoadingView.LoadingState.LOADING);
        }

        if(Strings.isNullOrEmpty(imageKey)) {
            // Use placeholder drawable
            picasso.cancelRequest(imageView);
            picasso.load(getPlaceholderRes(gender)).into(imageView, null);

            if (loadingView != null) {
                loadingView.updateState(LoadingView.LoadingState.SUCCESS, false);
            }
        }
        else {
            String imageUrl = imageService.buildImageUrl(imageKey, size);
            com.squareup.picasso.RequestCreator requestCreator = picasso.load(imageUrl);
            if (loadingView != null) {
                // When a LoadingView wraps the image, the fade-in animation is skipped.
                requestCreator.noFade();
            }
            requestCreator.into(imageView, loadingView);
        }
    }

    public static int getPlaceholderRes(GenderDto gender) {
        // Any gender other than MALE, including null, gets the female placeholder.
        return gender == GenderDto.MALE
            ? R.drawable.profileimage_placeholder_male
            : R.drawable.profileimage_placeholder_female;
    }

    public void loadProfileImage(ImageView imageView, ImageUrlResolver.ImageSize size, PublicProfileData profile) {
        loadImage(imageView, size, profile.getGender(), profile.getFullGallery().getMainProfileImage());
    }

    public void loadBlurredProfileImage(ImageView imageView, ImageUrlResolver.ImageSize size, PublicProfileData profile) {
        loadImage(imageView, size, profile.getGender(), profile.getFullGallery().getMainProfileImageBlurred());
    }

}
