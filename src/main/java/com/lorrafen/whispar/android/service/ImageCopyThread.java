/*
 * Background thread that copies the bytes behind one content URI to another through a
 * ContentResolver and reports the outcome to a ResultCallback as an ImageSaver.ImageSaveResult.
 * run opens the source, opens the destination, copies with Guava's ByteStreams and closes both
 * streams quietly. A missing stream or an IOException reports IO_ERROR; SUCCESS is sent only after
 * the finally block. The callback runs on this worker thread, not on the thread that started it.
 */
package com.lorrafen.whispar.android.service;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.common.io.ByteStreams;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageCopyThread extends Thread {
	final ImageSaver imageSaver;
	final ContentResolver resolver;
	final Uri source;
	final Uri destination;
	final ResultCallback callback;

	public ImageCopyThread(ImageSaver imageSaver, ContentResolver resolver, Uri source, Uri destination,
			ResultCallback callback) {
		this.imageSaver = imageSaver;
		this.resolver = resolver;
		this.source = source;
		this.destination = destination;
		this.callback = callback;
	}

	@Override
	public final void run() {
		InputStream inputStream = null;
		OutputStream outputStream = null;
		// Set only after the copy completes, so an exception thrown partway through the copy
		// leaves it false and SUCCESS is never sent.
		boolean copied = false;
		try {
			inputStream = resolver.openInputStream(source);
			// The destination is opened only when the source could be opened; the finally block
			// closes both.
			outputStream = inputStream == null ? null : resolver.openOutputStream(destination);
			if (inputStream == null) {
				ImageSaver.logger.error("Unable to open input file for image {}", source);
				callback.onResult(ImageSaver.ImageSaveResult.IO_ERROR);
			} else if (outputStream == null) {
				ImageSaver.logger.error("Unable to open output file {}", destination);
				callback.onResult(ImageSaver.ImageSaveResult.IO_ERROR);
			} else {
				ByteStreams.copy(inputStream, outputStream);
				copied = true;
			}
		} catch (IOException ignored) {
			// Failures from opening either stream or from the copy itself end here; only the two
			// URIs are logged, not the exception. The finally block still closes whichever stream
			// was already open.
			ImageSaver.logger.error("Error while copying stream from {} to {}", source, destination);
			callback.onResult(ImageSaver.ImageSaveResult.IO_ERROR);
		} finally {
			StreamUtils.closeQuietly(inputStream);
			StreamUtils.closeQuietly(outputStream);
		}
		// success is reported only once both streams are closed
		if (copied) {
			callback.onResult(ImageSaver.ImageSaveResult.SUCCESS);
		}
	}
}
