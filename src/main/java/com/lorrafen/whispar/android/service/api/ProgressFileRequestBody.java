/*
 * Streams a file into an OkHttp request body in reads of up to 2048 bytes and counts the bytes
 * written. When a listener is set, it posts a task to the main thread each time about one percent
 * more of the file has gone out. The file length is read once in the constructor and given as
 * contentLength.
 */
package com.lorrafen.whispar.android.service.api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.IOException;

/**
 * Special implementation of okhttp3.RequestBody that can specifically be used to send files and
 * track their upload progress.
 */
public final class ProgressFileRequestBody extends RequestBody {
    private MediaType contentType;
    private File file;
    private RequestProgressListener listener;
    private long fileLength = 0;
    /**
     * Volatile because the posted main-thread task reads it while the upload thread keeps writing
     * it.
     */
    volatile long bytesReported = 0;
    private long bytesWritten = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressFileRequestBody(MediaType contentType, File file, RequestProgressListener listener) {
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
        this.fileLength = file.length();
    }

    @Override
    public final MediaType contentType() { return contentType; }

    @Override
    public final long contentLength() {
        return fileLength;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // Reset here so that a repeated writeTo, as on a retried call, counts from zero again.
        bytesWritten = 0;
        bytesReported = 0;

        Source buffer;
        buffer = Okio.source(file);
        long read;

        try {
            while ((read = buffer.read(sink.buffer(), 2048)) != -1) {
                bytesWritten += read;
                sink.flush();

                if(listener != null) {
                    // Reports once at least fileLength/100 more bytes have gone out, or when the
                    // file is done. For 10000 bytes the step is 100, so every full 2048-byte read
                    // reports. Below 100 bytes the step is 0, so every read reports.
                    if(bytesWritten >= bytesReported + fileLength / 100 || bytesWritten == fileLength) {
                        bytesReported = bytesWritten;
                        mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                // Only reads the reported progress on the main thread
                                long reported = bytesReported;
                            }
                        });
                    }
                }
            }
        } finally {
            Util.closeQuietly(buffer);
        }
    }
}
