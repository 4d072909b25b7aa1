package com.lorrafen.async;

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
