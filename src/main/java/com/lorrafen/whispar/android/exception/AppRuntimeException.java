/*
 * Unchecked exception carrying a detail message and, optionally, an underlying cause.
 */
package com.lorrafen.whispar.android.exception;

public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AppRuntimeException(String detailMessage) {
        super(detailMessage);
    }
}
