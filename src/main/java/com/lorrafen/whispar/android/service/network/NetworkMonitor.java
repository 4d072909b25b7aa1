/*
 * Keeps a connected flag in step with Android connectivity broadcasts. The constructor registers a
 * receiver for CONNECTIVITY_ACTION. On each broadcast the receiver checks the active network and
 * posts a Connected or Disconnected runnable through MessageUtils.post, and that runnable calls
 * setConnected. setConnected publishes a ConnectionState to listeners and to the Otto bus only
 * when the flag actually changes.
 */
package com.lorrafen.whispar.android.service.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrafen.async.ObservableValue;
import com.lorrafen.whispar.android.util.MessageUtils;

public final class NetworkMonitor
{
    /**
     * Set only from setConnected, so it holds a value only after the first real change.
     */
    public ObservableValue<ConnectionState> listeners = new ObservableValue<ConnectionState>();

    // thread-safe reads
    public volatile boolean connected = true;

    private final Context context;
    private final com.squareup.otto.Bus eventBus;

    public NetworkMonitor(Context context, com.squareup.otto.Bus eventBus)
    {
        this.context = context;
        this.eventBus = eventBus;
        // Fetched once and captured by the receiver, which queries it on every broadcast.
        final ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(new BroadcastReceiver()
        {
            @Override
            public final void onReceive(Context context, Intent intent)
            {
                // Reads the active network at receipt instead of the intent extras.
                final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network counts as disconnected, as does a network that exists but is
                // not connected.
                if (networkInfo != null && networkInfo.isConnected())
                {
                    MessageUtils.post(ConnectedRunnable.create(NetworkMonitor.this));
                }
                else
                {
                    MessageUtils.post(DisconnectedRunnable.create(NetworkMonitor.this));
                }
            }
        }, filter);
    }

    final void setConnected(boolean connected)
    {
        // Repeated broadcasts are suppressed. Because the flag starts true, a first broadcast
        // reporting connected publishes nothing, while a true-to-false change publishes one
        // ConnectionState(false).
        if (this.connected != connected)
        {
            this.connected = connected;

            // The same state object goes to both listeners and the bus.
            ConnectionState state = new ConnectionState(connected);
            listeners.setValue(state);
            eventBus.post(state);
        }
    }

    public static final class ConnectionState
    {
        public boolean connected;

        ConnectionState(boolean connected)
        {
            this.connected = connected;
        }
    }
}
