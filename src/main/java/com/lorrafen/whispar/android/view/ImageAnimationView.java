package com.lorrafen.whispar.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A view for animation of images, resource ids of existing local images can be
 * applied using setFrames(int...).
 * Specific duration of each frame can be changed using setFrameDuration(long).
 *
 * Animation can be started and stopped using setStarted(boolean).
 */
public class ImageAnimationView extends ImageView {

	private static final Logger logger = LoggerFactory.getLogger(ImageAnimationView.class);

	/**
	 * Injected, and left null in edit mode; onSizeChanged skips loading there.
	 */
	Picasso picasso;

	private int[] frames;

	/**
	 * Whether the frame loop should be running.
	 */
	private boolean started = false;

	private long frameDuration = 1000; // one second for each frame

	/**
	 * Whether the view got a size, frames are only loaded after that.
	 */
	private boolean sized = false;
	/**
	 * -1 means no frame has been advanced to yet, so the first tick moves to 0.
	 */
	private int currentFrame = - 1; // index of the frame being displayed
	private boolean frameLoading = false;
	private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	private Target frameTarget;
	private Handler handler;

	/**
	 * Re-posts itself every frameDuration while started, and removeCallbacks in setStarted(false)
	 * ends it. If a frame is still loading, the tick does not advance, so slow loads delay frames
	 * rather than skip them.
	 */
	private Runnable frameRunnable = new Runnable() {
		@Override
		public void run() {
			if (started) {
				if (! frameLoading) {
					currentFrame++;
					// Wraps after the last frame; 3 frames run 0, 1, 2, 0. frames must be set
					// before the loop runs, because its length is read without a null check.
					if (currentFrame > frames.length - 1) {
						currentFrame = 0;
					}
					showFrame(currentFrame);
				} else {
					logger.debug("frame at index {} was not yet loaded, waiting for it", currentFrame);
				}
				handler.postDelayed(this, frameDuration);
			}
		}
	};

	public ImageAnimationView(Context context) {
		super(context);

		// Posts to the main looper so frame changes and setImageBitmap run on the UI thread.
		handler = new Handler(Looper.getMainLooper());
		injectDependencies();
	}

	public ImageAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		handler = new Handler(Looper.getMainLooper());
		injectDependencies();
	}

	public ImageAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		handler = new Handler(Looper.getMainLooper());
		injectDependencies();
	}

	private void injectDependencies() {
		if (!isInEditMode()) {
			ApplicationComponentHolder.component.inject(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Stops the loop when detached. This also clears started, so reattaching does not restart
		// the animation by itself.
		setStarted(false);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Zero sizes are ignored because frames are requested at the view's width and height.
		if (!isInEditMode() && (w > 0 && h > 0)) {

			logger.debug("size changed to w:{} h:{}", w, h);
			// Only the first usable size loads a frame; later size changes do not reload at the
			// new size.
			if (!sized) {
				sized = true;
				showFrame(0); // makes sure the image is loaded as soon as the size of the view is available

				// if no start state was provided, the
				// frame loop must only be started once the size
				// figured out
				if (started) {
					// started may have been set before a size was known, and setStarted deferred
					// the loop until now.
					startFrameLoop();
				}
			}
		}
	}

	private void showFrame(final int frame) {
		// Set before loading. A cache hit calls the target synchronously, which clears
		// frameLoading again before this method returns.
		currentFrame = frame;
		frameLoading = true;

		logger.debug("display frame at index {}", frame);

		// in case the frame doesn't exist (anymore, frame counter reset on frame list change), then this should
		// be treated as if not existing for any longer request
		if (frames != null && frames.length >= frame + 1) {

			logger.debug("loading frame at index {}", frame);

			// target applying the loaded bitmap to this view, kept as a field so it stays
			// referenced while the frame loads
			frameTarget = new Target() {
				@Override
				public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
					frameLoading = false;

					logger.debug("loaded frame at index {}", frame);
					setImageBitmap(bitmap);
					logger.debug("updated bitmap for frame at index {}", frame);
				}

				@Override
				public void onBitmapFailed(Drawable errorDrawable) {
					frameLoading = false;

					logger.warn("loading frame at index {} failed", frame);
				}

				@Override
				public void onPrepareLoad(Drawable placeHolderDrawable) {
				}
			};

			// resize the frame to the view, center it inside and use the configured bitmap config,
			// then load it as bitmap into the target, directly from the memory cache if possible
			picasso.load(frames[frame]).resize(getWidth(), getHeight()).centerInside().config(bitmapConfig).into(frameTarget);
		} else {
			logger.debug("frame at index {} does not exist, stopping current loading", frame);

			if (frameTarget != null) {
				picasso.cancelRequest(frameTarget);
			}

			// A missing frame gets no target callback, so the flag must be cleared here or the
			// loop would wait forever.
			frameLoading = false;
			// Clears the image so an empty or shortened frame list does not leave an old frame on
			// screen.
			setImageDrawable(null);
		}
	}

	/**
	 * Set all frames. The internal frame list will be replaced and the animation
	 * stopped while doing so.
	 * Restarts and stops animation based on the current started state.
	 *
	 * @param resIds The drawable resource ids of the frames.
	 */
	public void setFrames(int... resIds) {
		boolean currentStarted = this.started;
		// Stopping first removes pending ticks, so the old loop never indexes into the new array.
		setStarted(false);

		this.frames = resIds;

		if (sized) {
			// When not sized yet, onSizeChanged shows frame 0 instead.
			showFrame(0);
		}
		if (currentStarted) {
			setStarted(true);
		}
	}

	public void setStarted(boolean started) {
		// Repeating the same value does nothing, so two setStarted(true) calls never post two
		// loops.
		if (started != this.started) {
			this.started = started;
			if (started) {
				if (sized) {
					startFrameLoop();
				}
			} else {
				logger.debug("stopping frame loop");

				// Cleared so a restarted loop advances even if the last load never reported back.
				frameLoading = false;
				handler.removeCallbacks(frameRunnable);
			}
		}
	}

	private void startFrameLoop() {
		logger.debug("starting frame loop");
		// Frame 0 is already shown, so the first change comes after one frameDuration.
		handler.postDelayed(frameRunnable, frameDuration);
	}

	public void setFrameDuration(long frameDuration) {
		// Takes effect at the next re-post; an already posted tick keeps the old delay.
		this.frameDuration = frameDuration;
	}

	public Bitmap.Config getBitmapConfig() {
		return bitmapConfig;
	}

	public void setBitmapConfig(Bitmap.Config bitmapConfig) {
		// Only loads started after this call use the new config.
		this.bitmapConfig = bitmapConfig;
	}
}
