/*
 * Supplies an empty body for every callback of FragmentLifecycleListener, so a listener class
 * overrides only the events it cares about. Five callbacks stay open to override: onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy. The other eight are final and do nothing.
 */
package com.lorrafen.async.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * An instance registered with FragmentLifecycleDispatcher still receives all thirteen events, but
 * a subclass can react only through the five non-final methods; overriding a final one such as
 * onStart does not compile.
 */
public class FragmentLifecycleAdapter implements FragmentLifecycleListener {

    //~ Methods ......................................................................................................................................

    /** {@inheritDoc} */
    @Override public final void onAttach(Fragment fragment, Activity activity) {}

    /** {@inheritDoc} */
    @Override public void onCreate(Fragment fragment, Bundle savedInstanceState) {}

    /** {@inheritDoc} */
    @Override public final void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {}

    /** {@inheritDoc} */
    @Override public final void onActivityCreated(Fragment fragment, Bundle savedInstanceState) {}

    /** {@inheritDoc} */
    @Override public final void onViewStateRestored(Fragment fragment, Bundle savedInstanceState) {}

    /** {@inheritDoc} */
    @Override public final void onStart(Fragment fragment) {}

    /** {@inheritDoc} */
    @Override public void onResume(Fragment fragment) {}

    /** {@inheritDoc} */
    @Override public void onPause(Fragment fragment) {}

    /** {@inheritDoc} */
    @Override public void onSaveInstanceState(Fragment fragment, Bundle outState) {}

    /** {@inheritDoc} */
    @Override public final void onStop(Fragment fragment) {}

    /** {@inheritDoc} */
    @Override public final void onDestroyView(Fragment fragment) {}

    /** {@inheritDoc} */
    @Override public void onDestroy(Fragment fragment) {}

    /** {@inheritDoc} */
    @Override public final void onDetach(Fragment fragment) {}
}
