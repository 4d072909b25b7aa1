package com.lorrafen.whispar.android.service;

/**
 * Keeps a reference to a future of any result type.
 */
public final class FutureHolder {
    com.google.common.c.a.f_2<?> future;

    @Deprecated
    public FutureHolder(com.google.common.c.a.f_2<?> future) {
        this.future = future;
    }
}
