/*
 * Holds the injected Android context, the logger that ImageCopyThread also writes to, and the
 * result codes that a copy reports.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageSaver {

	public Context context;

	static final Logger logger = LoggerFactory.getLogger(ImageSaver.class);

	public enum ImageSaveResult {
		SUCCESS, IO_ERROR
	}
}
