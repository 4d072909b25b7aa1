package com.lorrafen.async;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrafen.async.lifecycle.FragmentLifecycleAdapter;
import com.lorrafen.async.lifecycle.FragmentLifecycleDispatcher;
import com.lorrafen.async.lifecycle.FragmentLifecycleListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The {@link EventBus} of a fragment. The fragment makes its registries in onCreate, after its
 * {@link com.lorrafen.async.support.LifecycleFragment} has dispatched that step; the listener of
 * {@link #getInstance()}, registered with the {@link FragmentLifecycleDispatcher}, keeps the saved
 * state of that step, in which a recreated fragment finds the ids of its registries.
 */
public class FragmentLifecycleTracker extends EventBus {

    //~ Static fields/initializers ...................................................................................................................

    private static Map<Fragment, Bundle> savedStates = new HashMap<Fragment, Bundle>();

    private static FragmentLifecycleListener instance = new FragmentLifecycleAdapter() {
        @Override public void onCreate(Fragment fragment, Bundle savedInstanceState)
        {
            savedStates.put(fragment, savedInstanceState);
        }

        @Override public void onDestroy(Fragment fragment)
        {
            savedStates.remove(fragment);
        }
    };

    //~ Constructors .................................................................................................................................

    private FragmentLifecycleTracker(String name)
    {
        super(name);
    }

    //~ Methods ......................................................................................................................................

    /**
     * Get the listener that must be registered with the {@link FragmentLifecycleDispatcher}
     * @return singleton listener
     */
    public static FragmentLifecycleListener getInstance()
    {
        return instance;
    }

    /**
     * Get the registry of a fragment for the results of its actions
     * @param fragment fragment, called from its onCreate
     * @return registry of the fragment
     */
    public static FragmentLifecycleTracker createEventBus(Fragment fragment)
    {
        return create(fragment, "eventBus");
    }

    /**
     * Get the registry of a fragment for the data it loads, apart from that of its actions
     * @param fragment fragment, called from its onCreate
     * @return registry of the fragment
     */
    public static FragmentLifecycleTracker createStickyEventBus(Fragment fragment)
    {
        return create(fragment, "stickyEventBus");
    }

    private static FragmentLifecycleTracker create(Fragment fragment, String name)
    {
        Bundle                   state = savedStates.get(fragment);
        FragmentLifecycleTracker bus   = state == null ? null : (FragmentLifecycleTracker) retained.remove(state.getString(stateKey(name)));
        boolean                  found = bus != null;

        if (!found) {
            bus = new FragmentLifecycleTracker(name);
        }
        bus.firstRun    = state == null;
        bus.requestLost = state != null && !found;
        bus.busy        = !bus.handles.isEmpty();
        FragmentLifecycleDispatcher.getInstance().addListener(fragment, bus);
        return bus;
    }
}
