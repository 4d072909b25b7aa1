package com.lorrafen.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Handle for the results of one piece of work. The work hands each result to {@link #onResult},
 * from any thread; the implementation passes it on. Once disposed, further results are ignored.
 */
public interface ResultCallback<T> {

    /**
     * Hand over a result
     * @param result the result
     */
    public void onResult(T result);

    /**
     * Hand over a result on the main thread after the work already queued there, such as a
     * context update that the work posted before
     * @param result the result
     */
    public default void deliver(final T result)
    {
        new Handler(Looper.getMainLooper()).post(() -> onResult(result));
    }

    public boolean isDisposed();

    /**
     * Register a listener that is told when this handle is disposed.
     */
    public void addListener(Listener<T> listener);

    public void removeListener(Listener<T> listener);

    /**
     * Told about the disposal of a {@link ResultCallback}.
     */
    public interface Listener<T> {

        public void onResult(ResultCallback<T> callback);
    }
}
