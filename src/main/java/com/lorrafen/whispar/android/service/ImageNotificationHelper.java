/*
 * Gives notification code a shared base for building service-bound pending intents and fetching
 * small square images to show in notifications. buildLaunchUri packs the target URI and an
 * optional tag into query parameters, then has campaign parameters added. loadThumbnail resolves a
 * server path to a URL and passes it to loadBitmap, which blocks on Picasso. The injected fields
 * must be filled before any instance method runs.
 */
package com.lorrafen.whispar.android.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;

import com.lorrafen.whispar.android.service.background.GcmNotificationIntentHandlerService;
import com.lorrafen.whispar.android.util.ImageTransformation;

import java.io.IOException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ImageNotificationHelper {
    private static final Logger logger = LoggerFactory.getLogger(ImageNotificationHelper.class);

    /**
     * launchUri must be non-null because toString is called on it, while a null gcmTag just leaves
     * out the notificationTag parameter. The builder sets no scheme or path, so before campaign
     * parameters the result is only a query, like ?launchUri=...&notificationTag=....
     */
    public static Uri buildLaunchUri(Uri launchUri, String gcmTag, String campaignSource, String campaignMedium,
            Long ttl) {
        Uri.Builder builder = new Uri.Builder().appendQueryParameter("launchUri", launchUri.toString());
        if (gcmTag != null) {
            builder.appendQueryParameter("notificationTag", gcmTag);
        }
        return AnalyticsTracker.appendCampaignParams(builder.build(), campaignSource, campaignMedium, ttl);
    }

    @Inject Context context;
    @Inject ImageUrlResolver urlResolver;
    @Inject com.squareup.picasso.Picasso picasso;
    @Inject AnalyticsTracker analytics;

    protected final PendingIntent createPendingIntent(GcmNotificationIntentHandlerService.NotificationAction action,
            Uri data) {
        final Intent intent = new Intent(context, GcmNotificationIntentHandlerService.class);
        intent.setAction(action.actionName);
        intent.setData(data);
        // Request code 0 and flags 0 mean that intents with the same action and data map to the
        // same PendingIntent, while a different action or data URI gives a separate one.
        return PendingIntent.getService(context, 0, intent, 0);
    }

    protected final Bitmap loadThumbnail(String thumbnailPath) {
        // A missing path means no thumbnail rather than a failed load.
        if (thumbnailPath == null) {
            return null;
        }
        return loadBitmap(Uri.parse(urlResolver.buildImageUrl(thumbnailPath, ImageUrlResolver.ImageSize.THUMBNAIL)));
    }

    /**
     * Must be called on background thread.
     */
    protected final Bitmap loadBitmap(Uri thumbnail) {
        Bitmap thumbnailBitmap;
        try {
            // 64 dp becomes pixels for this screen and is truncated to an int, so a density of 2.0
            // gives a 128 by 128 crop.
            final int thumbnailSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                    context.getResources().getDisplayMetrics());
            com.squareup.picasso.RequestCreator scaledPicassoImage = picasso.load(thumbnail).centerCrop().resize(thumbnailSize, thumbnailSize)
                    .transform(new ImageTransformation());
            // blocking fetch of the configured request
            thumbnailBitmap = scaledPicassoImage.get();
        }
        catch (IOException e) {
            // Only IOException is caught. The caller receives null and can still post the
            // notification without an image.
            logger.info("Unable to load image from server.", e);
            thumbnailBitmap = null;
        }
        return thumbnailBitmap;
    }
}
