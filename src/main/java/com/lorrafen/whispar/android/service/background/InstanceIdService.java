package com.lorrafen.whispar.android.service.background;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.PushRegistrar;

/** Service used to manage creation of push registration tokens provided by the GMS. */
public final class InstanceIdService extends InstanceIDListenerService {
  PushRegistrar service;

  @Override
  public final void onCreate() {
    super.onCreate();
    // Injection follows super.onCreate(), so service is set before onTokenRefresh can be
    // delivered.
    ApplicationComponentHolder.component.inject(this);
  }

  @Override
  public final void onTokenRefresh() {
    // A refreshed token is registered again for push delivery.
    service.register();
  }
}
