package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the instance id listener service of Google Play services, which no registry serves.
 * The app's subclass re-registers in onTokenRefresh; tokens made by the InstanceID stand-in never
 * change, so nothing calls it here.
 */
public class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
