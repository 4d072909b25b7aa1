/*
 * Builds image URLs and URIs by prefixing apiConfig.key, choosing a pixel size for each ImageSize
 * and a density folder name for the current display. buildImageUrl returns a sized server URL.
 * resolveImageUri prefers an image bundled in assets under images/<density>/ and otherwise falls
 * back to buildAndroidUri. The density folder and the asset listing are computed on first use and
 * kept for the life of the instance. Pixel sizes are cached on the enum constants, so every
 * resolver in the process shares them.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.common.collect.ImmutableSortedMap;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.api.StringPair;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageUrlResolver {
	private static final Logger logger = LoggerFactory.getLogger(ImageUrlResolver.class);
	private final StringPair apiConfig;
	private final Context context;
	/**
	 * Filled by the first listAssetImages call. If the listing is empty or fails, the set stays
	 * empty and the folder is listed again on the next call.
	 */
	private Set<String> assetCache = new HashSet<>();

	/**
	 * Upper dpi bound for each density folder, read in ascending key order. Any density above 480
	 * matches no entry and gets the xxhdpi default.
	 */
	private final SortedMap<Integer, String> densityBuckets = ImmutableSortedMap.of(Integer.valueOf(120), "ldpi", Integer.valueOf(160), "mdpi",
		Integer.valueOf(240), "hdpi", Integer.valueOf(320), "xhdpi", Integer.valueOf(480), "xxhdpi");
	
	private String densityFolder = null;



	public ImageUrlResolver(Context context, StringPair apiConfig) {
		this.context = context;
		this.apiConfig = apiConfig;
	}

	public final String buildImageUrl(String image, ImageSize imageSize) {
		// Sizes are stored on the enum constant, not on this instance, so each size is computed
		// once per process and later display or resource changes are not seen.
		if (imageSize.cachedSizes == null) {
			int[] result;
			switch (imageSize) {
				case THUMBNAIL:
				case THUMBNAIL_CONTAINS: {
					int thumbnaillSize = context.getResources().getDimensionPixelSize(R.dimen.image_size_thumbnail);
					result = new int[] { thumbnaillSize, thumbnaillSize };
					break;
				}
				case LARGE: {
					Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
					Point size = new Point();
					defaultDisplay.getSize(size);

					// A square box on the longer screen side; for example, a 1080x1920 display
					// gives {1920, 1920}.
					int maxSize = Math.max(size.x, size.y);
					result = new int[] { maxSize, maxSize };
					break;
				}
				default:
					throw new IllegalArgumentException("Invalid imageSize " + imageSize);
			}
			imageSize.cachedSizes = result;
		}
		int[] sizes = imageSize.cachedSizes;
		// No separator is added after apiConfig.key. For example, LARGE on that display with image
		// a.png gives the key followed by api/images/ctn/1920/1920/a.png.
		return apiConfig.key + "api/images/" + imageSize.urlSegment + "/" + sizes[0] + "/" + sizes[1] + "/" + image;
	}

	public final Uri resolveImageUri(String imageName) {
		// Built in the same full-path form that listAssetImages stores. Because the listing goes
		// exactly one directory deep, only names of the form subfolder/file can match.
		String localImageName = "images/" + getDensityFolder() + "/" + imageName;
		Set<String> assetImages = listAssetImages();
		boolean localExists = assetImages.contains(localImageName);
		return localExists ? Uri.parse("file:///android_asset/" + localImageName) : buildAndroidUri(imageName);
	}

	private Set<String> listAssetImages() {
		if (assetCache.isEmpty()) {
			AssetManager assets = context.getResources().getAssets();
			String basePath = "images/" + getDensityFolder();
			try {
				// Each entry under the density folder is listed again as a directory, and its
				// files are stored with their full path.
				for (String subDir : assets.list(basePath)) {
					for (String fileName : assets.list(basePath + "/" + subDir)) {
						assetCache.add(basePath + "/" + subDir + "/" + fileName);
					}
				}
			}
			catch (IOException e) {
				logger.warn("Error while get reading audio assets folder", e);
			}
		}
		return assetCache;
	}

	public final Uri buildAndroidUri(String image) {
		String shortDensity = getDensityFolder();
		return Uri.parse(apiConfig.key + "api/android/" + shortDensity + "/" + image);
	}

	/**
	 * Uses the first bucket whose bound is at least the display density: 213 dpi gives hdpi, 160
	 * gives mdpi, and 640 matches nothing and keeps xxhdpi.
	 */
	private String getDensityFolder() {
		if (densityFolder == null) {
			Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			String result = "xxhdpi";
			for (Map.Entry<Integer, String> bucket : densityBuckets.entrySet()) {
				if (metrics.densityDpi <= bucket.getKey().intValue()) {
					result = bucket.getValue();
					break;
				}
			}
			densityFolder = result;
		}
		return densityFolder;
	}

	public enum ImageSize {
		/**
		 * THUMBNAIL_CONTAINS and LARGE share the ctn segment and differ only in the size computed
		 * for them.
		 */
		THUMBNAIL("crp"), THUMBNAIL_CONTAINS("ctn"), LARGE("ctn");

		//cropped centered, contains
		private final String urlSegment;
		/**
		 * Filled lazily by buildImageUrl as {width, height}. Enum constants are singletons, so
		 * this is shared by every resolver.
		 */
		private int[] cachedSizes;

		private ImageSize(String urlSegment) {
			this.urlSegment = urlSegment;
		}
	}
}
