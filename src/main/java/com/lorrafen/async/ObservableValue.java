package com.lorrafen.async;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every value set on it to the registered callbacks, in registration order. A callback
 * leaves once it is disposed.
 */
public class ObservableValue<T> {

    //~ Instance fields ..............................................................................................................................

    private List<ResultCallback<T>>     listeners       = new CopyOnWriteArrayList<ResultCallback<T>>();
    private ResultCallback.Listener<T> disposeListener = new ResultCallback.Listener<T>() {
        @Override public void onResult(ResultCallback<T> callback)
        {
            listeners.remove(callback);
        }
    };

    //~ Methods ......................................................................................................................................

    /**
     * Hand a new value to every registered callback
     * @param value new value
     */
    public void setValue(T value)
    {
        for (ResultCallback<T> listener : listeners) {
            listener.onResult(value);
        }
    }

    /**
     * Register a callback for the values set from now on
     * @param listener callback for adding
     */
    public void addListener(ResultCallback<T> listener)
    {
        // A handle kept over a configuration change is added again by the recreated screen, and
        // still gets each value once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.addListener(disposeListener);
        }
    }
}
