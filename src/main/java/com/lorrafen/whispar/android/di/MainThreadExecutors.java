/*
 * Supplies an Executor that runs each submitted command on the Android main thread.
 */
package com.lorrafen.whispar.android.di;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {

    static final class MainThreadExecutor implements Executor {

        Handler handler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {}

        @Override
        public void execute(Runnable command) {
            // post queues the command on the main looper, so it runs after the current main-thread
            // work and in submission order, never inline even when execute is called on the main
            // thread.
            handler.post(command);
        }
    }

    /**
     * The executor ApiCaller delivers its results through (ProvideApiCallerFactory).
     */
    public Executor provideExecutor() {
        // Each call creates a new executor with its own Handler, all feeding the same main looper.
        return new MainThreadExecutor();
    }
}
