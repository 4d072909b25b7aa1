/*
 * Copies an InputStream into the request body in 1 KB chunks. contentLength isn't overridden, so
 * OkHttp's default of -1 marks the length as unknown.
 */
package com.lorrafen.whispar.android.service.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.IOException;
import java.io.InputStream;

/**
 * Special implementation of okhttp3.RequestBody that can specifically be used to send InputStream.
 */
public final class StreamRequestBody extends RequestBody {
    private final MediaType contentType;
    private final InputStream stream;

    public StreamRequestBody(MediaType contentType, InputStream stream) {
        this.contentType = contentType;
        this.stream = stream;
    }

    @Override
    public final MediaType contentType() {
        return contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        // Reads until end of stream and doesn't close it. Once the stream is consumed, a second
        // writeTo finds it at its end and writes nothing.
        while ((len = stream.read(buffer)) >= 0) {
            sink.write(buffer, 0, len);
        }
    }
}
