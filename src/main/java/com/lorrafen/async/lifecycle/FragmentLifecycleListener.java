/*
 * Declares one callback per Fragment lifecycle step, each taking the fragment as its first
 * argument so one listener can serve many fragments. FragmentLifecycleDispatcher implements it to
 * fan events out, and FragmentLifecycleAdapter supplies empty bodies.
 */
package com.lorrafen.async.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public interface FragmentLifecycleListener {

    public void onAttach(Fragment fragment, Activity activity);

    public void onCreate(Fragment fragment, Bundle savedInstanceState);

    public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState);

    public void onActivityCreated(Fragment fragment, Bundle savedInstanceState);

    public void onViewStateRestored(Fragment fragment, Bundle savedInstanceState);

    public void onStart(Fragment fragment);

    public void onResume(Fragment fragment);

    public void onPause(Fragment fragment);

    public void onSaveInstanceState(Fragment fragment, Bundle outState);

    public void onStop(Fragment fragment);

    public void onDestroyView(Fragment fragment);

    /**
     * After this reaches per-fragment listeners, the dispatcher forgets them.
     */
    public void onDestroy(Fragment fragment);

    public void onDetach(Fragment fragment);

}
