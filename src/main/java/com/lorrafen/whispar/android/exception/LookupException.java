/*
 * Checked exception carrying only a message.
 */
package com.lorrafen.whispar.android.exception;

public final class LookupException extends Exception {

    public LookupException(String message) {
        super(message);
    }
}
