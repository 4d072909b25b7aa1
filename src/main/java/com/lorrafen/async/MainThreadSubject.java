package com.lorrafen.async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for values that must reach onEvent on the main thread. Once dispose runs, onResult is
 * ignored and every registered listener is handed this subject.
 */
public abstract class MainThreadSubject<T> implements EventCallback<T>, ResultCallback<T> {

    //~ Instance fields ..............................................................................................................................

    private Handler        handler  = new Handler(Looper.getMainLooper());
    private volatile boolean disposed = false;
    /**
     * Notification order is insertion order. The same listener added twice is called twice, and
     * remove drops only its first occurrence.
     */
    List<ResultCallback.Listener<T>> listeners = new ArrayList<ResultCallback.Listener<T>>();

    //~ Methods ......................................................................................................................................

    /**
     * Publish a new value on the main thread; ignored once disposed
     * @param value value to publish
     */
    @Override public final void onResult(final T value)
    {
        // disposed is checked only when publishing; a value already posted to the main looper
        // still reaches onEvent after a later dispose.
        if (!disposed) {
            // On the main thread the value is delivered synchronously; from any other thread it is
            // queued, so onEvent runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onEvent(value);
            } else {
                handler.post(new Runnable() {
                    @Override public void run()
                    {
                        onEvent(value);
                    }
                });
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final boolean isDisposed()
    {
        return disposed;
    }

    /**
     * Mark this subject as disposed and notify all listeners
     */
    public final void dispose()
    {
        disposed = true;

        // Nothing prevents a second dispose, which notifies every listener again.
        for (ResultCallback.Listener<T> listener : new ArrayList<ResultCallback.Listener<T>>(listeners)) {
            listener.onResult(this);
        }
    }

    /** {@inheritDoc} */
    @Override public final void addListener(ResultCallback.Listener<T> listener)
    {
        listeners.add(listener);
    }

    /** {@inheritDoc} */
    @Override public final void removeListener(ResultCallback.Listener<T> listener)
    {
        listeners.remove(listener);
    }
}
