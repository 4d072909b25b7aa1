package com.lorrafen.whispar.android.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public final class StreamUtils {

    /**
     * Closes the stream, if any, and ignores an error while closing.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignore) {
                // nothing left to do with a stream that can't be closed
            }
        }
    }
}
