package com.lorrafen.async;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.lorrafen.async.lifecycle.FragmentLifecycleAdapter;
import com.lorrafen.async.support.LifecycleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registry of the pending results of one screen. Each key names a {@link ResultCallback} handle
 * that is handed to the work. A result set on it reaches the subscriber on the main thread while
 * the screen is resumed, and is held until then otherwise. A sticky handle outlives a
 * configuration change: the recreated screen registers under the same key and gets the results
 * held meanwhile. Other handles are disposed with their screen, and all of them once the screen is
 * gone for good.
 */
public class EventBus extends FragmentLifecycleAdapter {

    //~ Static fields/initializers ...................................................................................................................

    /**
     * Registries whose screen is being recreated after a configuration change, by id.
     */
    static Map<String, EventBus> retained = new HashMap<String, EventBus>();

    //~ Instance fields ..............................................................................................................................

    private String                  id      = UUID.randomUUID().toString();
    private String                  name;
    Map<String, Handle<?>>          handles = new LinkedHashMap<String, Handle<?>>();
    private boolean                 resumed;
    boolean                         firstRun;
    boolean                         requestLost;
    boolean                         busy;

    //~ Constructors .................................................................................................................................

    EventBus(String name)
    {
        this.name = name;
    }

    //~ Methods ......................................................................................................................................

    /**
     * Get the registry of an activity. It belongs to a headless fragment of the activity and so
     * follows the activity's lifecycle.
     * @param activity activity, called from its onCreate
     * @return registry of the activity
     */
    public static EventBus of(FragmentActivity activity)
    {
        FragmentManager manager = activity.getSupportFragmentManager();
        Holder          holder  = (Holder) manager.findFragmentByTag(Holder.TAG);

        if (holder == null) {
            holder = new Holder();
            manager.beginTransaction().add(holder, Holder.TAG).commitNow();
        }
        if (holder.bus == null) {
            holder.bus = FragmentLifecycleTracker.createEventBus(holder);
        }
        return holder.bus;
    }

    static String stateKey(String name)
    {
        return "com.lorrafen.async." + name;
    }

    /**
     * Subscribe to the results handed to the returned handle. Registering a key again, as the
     * recreated screen does, gives the same handle to the new callback.
     * @param key name of the handle
     * @param sticky whether the handle outlives a configuration change
     * @param callback receives each result
     * @return handle to give to the work
     */
    @SuppressWarnings("unchecked")
    public <T> ResultCallback<T> register(String key, boolean sticky, EventCallback<T> callback)
    {
        Handle<T> handle = (Handle<T>) handles.get(key);

        if (handle == null) {
            handle = new Handle<T>(sticky);
            handles.put(key, handle);
        }
        handle.callback = callback;
        handle.deliver();
        return handle;
    }

    /**
     * @return whether no handle came over from a previous instance of the screen
     */
    public boolean isIdle()
    {
        return !busy;
    }

    /**
     * @return whether handles came over from a previous instance of the screen
     */
    public boolean isBusy()
    {
        return busy;
    }

    /**
     * @return whether the screen is new, not restored from a saved state
     */
    public boolean isFirstRun()
    {
        return firstRun;
    }

    /**
     * @return whether the screen was restored from a saved state without its registry, as after
     *         the process was ended, so the results of its work will not come
     */
    public boolean wasRequestLost()
    {
        return requestLost;
    }

    /** {@inheritDoc} */
    @Override public void onResume(Fragment fragment)
    {
        resumed = true;

        for (Handle<?> handle : new ArrayList<Handle<?>>(handles.values())) {
            handle.deliver();
        }
    }

    /** {@inheritDoc} */
    @Override public void onPause(Fragment fragment)
    {
        resumed = false;
    }

    /** {@inheritDoc} */
    @Override public void onSaveInstanceState(Fragment fragment, Bundle outState)
    {
        outState.putString(stateKey(name), id);
    }

    /** {@inheritDoc} */
    @Override public void onDestroy(Fragment fragment)
    {
        boolean recreated = fragment.getActivity() != null && fragment.getActivity().isChangingConfigurations();

        for (Iterator<Handle<?>> iterator = handles.values().iterator(); iterator.hasNext();) {
            Handle<?> handle = iterator.next();

            handle.callback = null;
            if (!recreated || !handle.sticky) {
                handle.dispose();
                iterator.remove();
            }
        }
        if (recreated) {
            retained.put(id, this);
        }
    }

    //~ Inner classes ................................................................................................................................

    /**
     * Headless fragment that carries the registry of its activity.
     */
    public static final class Holder extends LifecycleFragment {

        static final String TAG = "com.lorrafen.async.EventBus";

        EventBus bus;
    }

    /**
     * Handle of one key; holds the results that its subscriber cannot take yet.
     */
    final class Handle<T> extends MainThreadSubject<T> {

        boolean          sticky;
        EventCallback<T> callback;
        List<T>          held = new ArrayList<T>();

        Handle(boolean sticky)
        {
            this.sticky = sticky;
        }

        /** {@inheritDoc} */
        @Override public void onEvent(T result)
        {
            held.add(result);
            deliver();
        }

        void deliver()
        {
            while (resumed && callback != null && !held.isEmpty()) {
                callback.onEvent(held.remove(0));
            }
        }
    }
}
