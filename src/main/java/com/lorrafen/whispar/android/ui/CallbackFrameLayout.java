/*
 * A FrameLayout holding an injected ProfileDateFormatter that, when taken off the window, drops
 * any pending removeRunnable from its handler.
 */
package com.lorrafen.whispar.android.ui;

import android.os.Handler;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallbackFrameLayout extends FrameLayout {
	private static final Logger logger = LoggerFactory.getLogger(CallbackFrameLayout.class);

	protected CallbackFrameLayout() {
		super(null);
	}

	ProfileDateFormatter dependencies;

	private Handler handler;
	private Runnable removeRunnable;

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Skipped in layout-editor previews and whenever no handler has been set.
		if (!isInEditMode() && handler != null) {
			handler.removeCallbacks(removeRunnable);
		}
	}
}
