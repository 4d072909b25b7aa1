package com.lorrafen.whispar.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Mediator class for posting to the event bus on the main thread.
 */
public final class MainThreadBusPoster {

    //~ Instance fields ..............................................................................................................................

    final Bus bus;


    private final Context context;
    private final Handler                   handler;

    //~ Constructors .................................................................................................................................

    public MainThreadBusPoster(Bus     bus,
                        Context      context)
    {
        this.bus = bus;
        this.context = context;
        // Bound to the looper of the constructing thread, which must have one. Construct this on
        // the main thread so queued posts run there.
        handler = new Handler();
    }



    //~ Methods ......................................................................................................................................

    /**
     * Post the event to the bus on the main thread
     * @param event published event
     */
    public final void post(final Object event)
    {
        // From the main thread the event is passed on synchronously. From any other thread it is
        // queued, so delivery is asynchronous but keeps posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event);
        } else {
            handler.post(new Runnable() {
                @Override public void run()
                {
                    bus.post(event);
                }
            });
        }
    }
}
