package com.lorrafen.async;

/**
 * Receives the results that reach a subscription, on the main thread.
 */
public interface EventCallback<T> {

    public void onEvent(T event);
}
