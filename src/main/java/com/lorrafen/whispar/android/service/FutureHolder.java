/*
 * Wraps one ListenableFuture of any result type in a package-visible field.
 */
package com.lorrafen.whispar.android.service;

public final class FutureHolder {
    com.google.common.util.concurrent.ListenableFuture<?> future;

    @Deprecated
    public FutureHolder(com.google.common.util.concurrent.ListenableFuture<?> future) {
        this.future = future;
    }
}
