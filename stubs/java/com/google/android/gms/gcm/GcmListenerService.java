package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the GCM listener service of Google Play services, which no registry serves. The app's
 * listener extends it and gets each push in onMessageReceived. No push comes from outside here:
 * tests and the stub server hand one in with {@link #deliver}.
 */
public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Creates the listener service that the app's manifest registers for the GCM receive action,
     * runs its onMessageReceived on a worker thread as GCM does, waits for it and destroys the
     * service again. A failure in the listener is thrown here.
     */
    public static void deliver(Context context, final String from, final Bundle data) throws Exception {
        Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(receive, 0);
        final GcmListenerService service = (GcmListenerService) Class.forName(info.serviceInfo.name)
                .getDeclaredConstructor().newInstance();
        service.attachBaseContext(context.getApplicationContext());
        service.onCreate();
        final Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    service.onMessageReceived(from, data);
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        worker.start();
        worker.join();
        service.onDestroy();
        if (failure[0] != null) {
            throw new IllegalStateException("push listener failed", failure[0]);
        }
    }
}
