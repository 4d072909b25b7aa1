/*
 * Fans each fragment lifecycle event out to two groups of listeners: global ones that hear every
 * fragment, and per-fragment ones kept in a map keyed by the fragment. LifecycleFragment drives it
 * by calling the singleton from each of its own callbacks. Every callback here delivers first to
 * the global listeners, then to that fragment's listeners, each group in registration order. The
 * global list is replaced by a fresh copy on each add, while per-fragment lists are changed in
 * place. Per-fragment entries are dropped in onDestroy, so any later event for that fragment, such
 * as onDetach, reaches global listeners only.
 */
package com.lorrafen.async.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Final with a private constructor, so getInstance is the only way to obtain it and all fragments
 * share one set of listeners.
 */
public final class FragmentLifecycleDispatcher implements FragmentLifecycleListener {

    //~ Static fields/initializers ...................................................................................................................

    private static FragmentLifecycleDispatcher instance = new FragmentLifecycleDispatcher();

    //~ Instance fields ..............................................................................................................................

    private volatile LinkedList<FragmentLifecycleListener>                     listeners        = new LinkedList<FragmentLifecycleListener>();
    /**
     * Keyed by fragment instance; an entry is created on the first per-fragment registration and
     * removed at the end of onDestroy. A listener added twice for the same fragment is stored
     * twice and gets each event twice.
     */
    private HashMap<Fragment, LinkedList<FragmentLifecycleListener>> listenersByFragment = new HashMap<Fragment, LinkedList<FragmentLifecycleListener>>();

    //~ Constructors .................................................................................................................................

    private FragmentLifecycleDispatcher() {}

    //~ Methods ......................................................................................................................................

    /**
     * Get the singleton {@link FragmentLifecycleDispatcher} instance
     * @return singleton {@link FragmentLifecycleDispatcher} instance
     */
    public static FragmentLifecycleDispatcher getInstance()
    {
        // The instance is created eagerly when the class loads, so this never returns null and
        // needs no locking.
        return instance;
    }

    /**
     * Register a {@link FragmentLifecycleListener}. This listener will then receive all fragment
     * lifecycle events.
     * @param listener listener for adding
     */
    public final synchronized void addListener(FragmentLifecycleListener listener)
    {
        // Copy-on-write: a new list holding the added listener replaces the volatile field, so a
        // dispatch loop already iterating the old list finishes over that snapshot, and the new
        // listener first hears the next event. Registering from inside a callback therefore does
        // not disturb the running loop.
        LinkedList<FragmentLifecycleListener> copy = new LinkedList<FragmentLifecycleListener>(this.listeners);
        copy.add(listener);
        // The volatile write makes the new list visible to dispatching threads without them taking
        // the lock.
        this.listeners = copy;
    }

    /**
     * Register a {@link FragmentLifecycleListener} for one fragment. It receives the events of that
     * fragment only, up to its onDestroy.
     * @param fragment fragment to listen to
     * @param listener listener for adding
     */
    public final synchronized void addListener(Fragment fragment, FragmentLifecycleListener listener)
    {
        // Looks up or lazily creates this fragment's list. Unlike the global list it is appended
        // in place, and the lookup and insert run under the instance lock.
        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners == null) {
            listeners = new LinkedList<FragmentLifecycleListener>();
            this.listenersByFragment.put(fragment, listeners);
        }
        listeners.add(listener);
    }

    /** {@inheritDoc} */
    @Override public final void onAttach(Fragment fragment, Activity activity)
    {
        // This loop reads the volatile global list once; the local named listeners declared just
        // below shadows the field only from its declaration onward, so here listeners still means
        // the field.
        for (FragmentLifecycleListener listener : listeners) {
            listener.onAttach(fragment, activity);
        }

        // Per-fragment listeners run after the global ones; null means nobody registered for this
        // fragment or its entry was already removed.
        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onAttach(fragment, activity);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onCreate(Fragment fragment, Bundle savedInstanceState)
    {
        // Same two-stage order as onAttach; savedInstanceState is non-null only when the fragment
        // is being recreated from saved state.
        for (FragmentLifecycleListener listener : listeners) {
            listener.onCreate(fragment, savedInstanceState);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onCreate(fragment, savedInstanceState);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onViewCreated(fragment, view, savedInstanceState);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onViewCreated(fragment, view, savedInstanceState);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onActivityCreated(Fragment fragment, Bundle savedInstanceState)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onActivityCreated(fragment, savedInstanceState);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onActivityCreated(fragment, savedInstanceState);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onViewStateRestored(Fragment fragment, Bundle savedInstanceState)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onViewStateRestored(fragment, savedInstanceState);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onViewStateRestored(fragment, savedInstanceState);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onStart(Fragment fragment)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onStart(fragment);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onStart(fragment);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onResume(Fragment fragment)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onResume(fragment);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onResume(fragment);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onPause(Fragment fragment)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onPause(fragment);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onPause(fragment);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onSaveInstanceState(Fragment fragment, Bundle outState)
    {
        // All listeners receive the same outState bundle, so a per-fragment listener sees whatever
        // the global listeners wrote into it.
        for (FragmentLifecycleListener listener : listeners) {
            listener.onSaveInstanceState(fragment, outState);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onSaveInstanceState(fragment, outState);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onStop(Fragment fragment)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onStop(fragment);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onStop(fragment);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onDestroyView(Fragment fragment)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onDestroyView(fragment);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onDestroyView(fragment);
            }
        }
    }

    /** {@inheritDoc} */
    @Override public final void onDestroy(Fragment fragment)
    {
        for (FragmentLifecycleListener listener : listeners) {
            listener.onDestroy(fragment);
        }

        // Per-fragment listeners get onDestroy as their last event, since the entry is removed
        // right after this loop.
        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onDestroy(fragment);
            }
        }

        // Remove references
        this.listenersByFragment.remove(fragment);
    }

    /** {@inheritDoc} */
    @Override public final void onDetach(Fragment fragment)
    {
        // By this point onDestroy has normally removed the fragment's map entry, so the lookup
        // below usually finds nothing and only global listeners learn of the detach.
        for (FragmentLifecycleListener listener : listeners) {
            listener.onDetach(fragment);
        }

        LinkedList<FragmentLifecycleListener> listeners = this.listenersByFragment.get(fragment);

        if (listeners != null) {
            for (FragmentLifecycleListener listener : listeners) {
                listener.onDetach(fragment);
            }
        }
    }

}
