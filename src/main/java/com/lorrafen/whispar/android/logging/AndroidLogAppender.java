/*
 * Forwards logback events to the Android system log, choosing Log.e, w, i, d or v from the event
 * level. The encoder and level fields are public and set from outside, and both encoders need a
 * layout before any event passes the level filter.
 */
package com.lorrafen.whispar.android.logging;

import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.UnsynchronizedAppenderBase;

/**
 * Logback appender that writes each event to android.util.Log: the tag from tagEncoder, the text from
 * messageEncoder, events below the given level are dropped.
 */
public class AndroidLogAppender extends UnsynchronizedAppenderBase<ILoggingEvent> {

    public PatternLayoutEncoder messageEncoder;
    public PatternLayoutEncoder tagEncoder;
    public String levelName;
    /**
     * Example: with levelInt at Level.INFO_INT, DEBUG and TRACE events return early while INFO and
     * above are logged.
     */
    public int levelInt;

    @Override
    protected void append(ILoggingEvent event)
    {
        if (!isStarted() || event.getLevel().toInt() < levelInt) {
            return;
        }
        String tag = tagEncoder.getLayout().doLayout(event);
        String message = messageEncoder.getLayout().doLayout(event);

        switch (event.getLevel().toInt()) {
            case Level.ERROR_INT:
                Log.e(tag, message);
                break;
            case Level.WARN_INT:
                Log.w(tag, message);
                break;
            case Level.INFO_INT:
                Log.i(tag, message);
                break;
            case Level.DEBUG_INT:
                Log.d(tag, message);
                break;
            // TRACE and any other level value go to verbose.
            default:
                Log.v(tag, message);
                break;
        }
    }
}
