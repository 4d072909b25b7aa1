package com.lorrafen.whispar.android.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View for displaying loading states for a pre-inflated layout.
 *
 * Depending on the state it shows either a progress view (loading),
 * an error message with a retry button (error) or its first child, the content (success).
 * A retry is also done as soon as the connection is available again.
 */
public class LoadingView extends FrameLayout implements Callback {

	private static Logger logger = LoggerFactory.getLogger(LoadingView.class);

	Bus bus;

	/**
	 * The loading states of the view.
	 */
	public static final class LoadingState {
		public static final int ERROR = 1;
		public static final int LOADING = 2;
		public static final int SUCCESS = 3;
		private static final int[] ALL = {ERROR, LOADING, SUCCESS};

		public static int[] values() {
			return ALL.clone();
		}

		protected LoadingState() {
		}
	}

	/**
	 * Starts in LOADING, so the first attach shows the progress overlay unless the state changed
	 * before.
	 */
	private int state = LoadingState.LOADING;
	private int errorTextColor = Color.WHITE;
	private Runnable retryAction;
	private String errorMessage;
	/**
	 * Set in initViews at inflation, so the elapsed time in a() counts from then.
	 */
	private long attachTime;
	private LayoutTransition layoutTransition;
	private boolean attached;
	private View contentView;

	/**
	 * Reference to the progress overlay.
	 */
	private View progressView;
	private View errorView;

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		layoutTransition = new LayoutTransition();

		int[] attrIds = R.styleable.LoadingView;
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, attrIds, 0, 0);
		try {
			// Index 0 of the LoadingView attribute ids; falls back to white.
			errorTextColor = a.getColor(0, Color.WHITE);
		} finally {
			// In finally so the TypedArray is recycled even if reading fails.
			a.recycle();
		}

		if (!isInEditMode()) {
			ApplicationComponentHolder.component.inject(this);
		}
	}

	public void setErrorTextColor(int errorTextColor) {
		this.errorTextColor = errorTextColor;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setOnRetry(Runnable retryAction) {
		this.retryAction = retryAction;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		initViews();
	}

	/**
	 * Remembers the content view (the first child) and the time
	 * the loading started.
	 */
	public final void initViews() {

		attachTime = System.currentTimeMillis();

		// The first child at inflation is the content. Overlays are added after it, so it stays at
		// index 0. At least one child is required, since showState dereferences contentView.
		contentView = getChildAt(0);

		// when in edit mode, show success (normal preview)
		if (isInEditMode()) {
			// In the preview the content is shown instead of the progress overlay.
			state = LoadingState.SUCCESS;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		attached = true;

		// While detached, state changes are only stored. Attaching shows the latest one without
		// animation.
		showState(state, false);

		// register listener and wait for the connection state to change 
		bus.register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		attached = false;
		bus.unregister(this);
	}

	@Subscribe
	public void onConnectionStateChanged(NetworkMonitor.ConnectionState state) {
		// Any connected event retries when a retry action is set, even from SUCCESS.
		if (state.connected) {
			retry();
		}
	}

	/**
	 * Wrapper for retrying after failed loading.
	 */
	final void retry() {
		if (retryAction != null) {
			// Set before running the action, so an action that finishes synchronously and calls
			// a() or b() leaves its own state in place.
			setState(LoadingState.LOADING);
			retryAction.run();
		}
	}

	public void setState(int state) {
		updateState(state, false);
	}

	public final void updateState(int state, boolean animate) {
		// Setting the current state again is a no-op, so overlays are not rebuilt.
		if (this.state != state) {
			this.state = state;
			if (attached) {
				showState(state, animate);
			}
		}
	}

	/**
	 * Switches to the new state.
	 *
	 * Called whenever a switch in state is necessary, e.g. when
	 * loading is finished or has failed. This is updated
	 * using #setState(int).
	 *
	 * @param state One of {@link LoadingState}.
	 */
	private void showState(int state, boolean animate) {
		setAnimation(animate);

		// remove screens
		if (errorView != null) {
			removeView(errorView);
			errorView = null;
		}
		if (progressView != null) {
			removeView(progressView);
			progressView = null;
		}

		contentView.setVisibility(GONE);

		switch (state) {
			case LoadingState.ERROR:
				// add main views
				View retry = LayoutInflater.from(getContext()).inflate(R.layout.loading_view_error_retry, this, false);

				TextView errorMessageView = (TextView) retry.findViewById(R.id.error_message);
				Button retryButton = (Button) retry.findViewById(R.id.retry);

				errorMessageView.setText(errorMessage);
				retryButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						retry();
					}
				});

				// Only a non-white color is applied; otherwise the layout's own text color stays.
				if (errorTextColor != Color.WHITE) {
					errorMessageView.setTextColor(errorTextColor);
				}

				errorView = retry;

				addView(errorView);
				break;
			case LoadingState.SUCCESS:
				contentView.setVisibility(View.VISIBLE);
				break;
			case LoadingState.LOADING:
				View progress = LayoutInflater.from(getContext()).inflate(R.layout.loading_view_progress, this, false);
				progressView = progress;

				// add on top of content view, need children for that
				addView(progress);
				break;
			// Unknown states leave the content hidden and no overlay shown.
			default:
				break;
		}
	}

	// no layout animation is applied
	private void setAnimation(boolean animate) {
	}

	/**
	 * Loading finished successfully, switches to the content,
	 * animated if loading took longer than 200ms.
	 */
	@Override
	public final void onSuccess() {
		long elapsed = System.currentTimeMillis() - attachTime;
		logger.trace("onSuccess() been inflated for {}ms", elapsed);
		// For example, 150 ms since initViews passes false and 350 ms passes true.
		updateState(LoadingState.SUCCESS, elapsed > 200);
	}

	@Override
	public final void onError() {

		// show error screen
		logger.trace("onError() error loading image");
		updateState(LoadingState.ERROR, true);
	}
}
