/*
 * Fragment base class that reports each of its lifecycle callbacks to the shared
 * FragmentLifecycleDispatcher, passing itself as the fragment. Every override calls the superclass
 * first and dispatches second, so listeners observe the fragment after the framework's own work
 * for that step. Subclasses that override any of these must call super, or the dispatcher never
 * hears that event.
 */
package com.lorrafen.async.support;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorrafen.async.lifecycle.FragmentLifecycleDispatcher;

public class LifecycleFragment extends Fragment {

    //~ Instance fields ..............................................................................................................................

    private FragmentLifecycleDispatcher dispatcher = FragmentLifecycleDispatcher.getInstance();

    //~ Methods ......................................................................................................................................

    /** {@inheritDoc} */
    @Override public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Uses the onAttach(Activity) form, so listeners receive the host activity directly.
        dispatcher.onAttach(this, activity);
    }


    /** {@inheritDoc} */
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        dispatcher.onCreate(this, savedInstanceState);
    }

    /** {@inheritDoc} */
    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The view passed on is the one returned from onCreateView.
        dispatcher.onViewCreated(this, view, savedInstanceState);
    }

    /** {@inheritDoc} */
    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        dispatcher.onActivityCreated(this, savedInstanceState);
    }

    /** {@inheritDoc} */
    @Override public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        dispatcher.onViewStateRestored(this, savedInstanceState);
    }

    /** {@inheritDoc} */
    @Override public void onStart()
    {
        super.onStart();
        dispatcher.onStart(this);
    }


    /** {@inheritDoc} */
    @Override public void onResume()
    {
        super.onResume();
        dispatcher.onResume(this);
    }


    /** {@inheritDoc} */
    @Override public void onPause()
    {
        super.onPause();
        dispatcher.onPause(this);
    }

    /** {@inheritDoc} */
    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Dispatched after super has written its state, so listeners may add their own entries to
        // the same outState.
        dispatcher.onSaveInstanceState(this, outState);
    }

    /** {@inheritDoc} */
    @Override public void onStop()
    {
        super.onStop();
        dispatcher.onStop(this);
    }

    /** {@inheritDoc} */
    @Override public void onDestroyView()
    {
        super.onDestroyView();
        dispatcher.onDestroyView(this);
    }


    /** {@inheritDoc} */
    @Override public void onDestroy()
    {
        super.onDestroy();
        // Listeners registered only for this fragment get this as their last event; the dispatcher
        // drops them afterwards.
        dispatcher.onDestroy(this);
    }

    /** {@inheritDoc} */
    @Override public void onDetach()
    {
        super.onDetach();
        // Reaches global listeners only, since per-fragment ones were dropped in onDestroy.
        dispatcher.onDetach(this);
    }
}
