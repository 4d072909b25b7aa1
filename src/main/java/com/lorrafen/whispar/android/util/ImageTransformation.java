package com.lorrafen.whispar.android.util;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
 * Picasso transformation of the notification thumbnails: crops the image to a circle, as the
 * profile images are shown elsewhere.
 */
public final class ImageTransformation extends CropCircleTransformation {
}
