/*
 * Shows one page of an animated walkthrough: a frame animation, a caption and a get-started button
 * that appears only on the last page. newInstance packs the frames, caption, analytics screen
 * name, last-page flag and total duration into the arguments Bundle, which onCreateView and
 * getScreenType read back. The animation runs only while the page is visible, started and stopped
 * by the visibility callbacks, so the view must exist before either callback fires.
 */
package com.lorrafen.whispar.android.fragment.startwizard;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AnalyticsTracker.AnalyticsScreen;
import com.lorrafen.whispar.android.view.ImageAnimationView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LearnAnimationPageFragment extends VisibilityAwareFragment {

	private static final Logger log = LoggerFactory.getLogger(LearnAnimationPageFragment.class);
	protected AnalyticsTracker tracker;

	private ImageAnimationView animationView;
	private int duration;
	private int[] frameIds;
	private Button getStartedButton;

	public LearnAnimationPageFragment() {
		// Retaining the instance keeps this fragment object across activity recreation instead of
		// building a new one.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.learn_animation_page, container,
				false);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// All values come from the arguments set by newInstance, so a page created without
		// newInstance has no Bundle and fails here.
		frameIds = getArguments().getIntArray(
                "animationResourceId");
		String text = getArguments().getString(
                "animationDescription");
		boolean isLast = getArguments().getBoolean("isLast");
        duration = getArguments().getInt("totalDuration");

		animationView = (ImageAnimationView) view
                .findViewById(R.id.start_wizard_page_imageview);

        // Integer division spreads the total over the frames, e.g. 1000 ms over 3 frames gives 333
        // ms each; an empty frame array would throw ArithmeticException.
        int frameDuration = duration / frameIds.length;
        animationView.setFrameDuration(frameDuration);
		animationView.setFrames(frameIds);
		// RGB_565 uses two bytes per pixel, half of ARGB_8888, and drops alpha.
		animationView.setBitmapConfig(Bitmap.Config.RGB_565);

		TextView label = (TextView) view
                .findViewById(R.id.start_wizard_page_label);
		label.setText(text);

		getStartedButton = (Button) view
                .findViewById(R.id.start_wizard_page_get_started_button);
		// Only the last page shows the button; GONE also removes it from the layout.
		getStartedButton.setVisibility(isLast ? View.VISIBLE : View.GONE);
		getStartedButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((LearnAnimationPageListener) getActivity())
						.onGetStarted();
			}
		});

        // A missing buttonLabel keeps the layout's label; newInstance never sets this key.
        String buttonLabel = getArguments().getString("buttonLabel");
        if (buttonLabel != null) {
            getStartedButton.setText(buttonLabel);
        }

		return view;
	}

	@Override
	protected void onStateChanged(ApplicationComponent state) {
        state.inject(this);
	}

	@Override
	public void onBecameVisible() {
		super.onBecameVisible();

		// Starting and stopping here ties playback to visibility, so hidden pages do not keep
		// animating.
		animationView.setStarted(true);
	}

	@Override
	public void onBecameInvisible() {
		super.onBecameInvisible();

		animationView.setStarted(false);
	}

	public static LearnAnimationPageFragment newInstance(int[] drawableIds,
			String description, AnalyticsScreen screenName, boolean isLastPage, int duration) {

		LearnAnimationPageFragment page = new LearnAnimationPageFragment();

		Bundle bundle = new Bundle();
        bundle.putIntArray("animationResourceId",
				drawableIds);
        bundle.putString("animationDescription",
				description);
        // The screen is stored by enum name because a Bundle cannot hold the enum directly;
        // getScreenType turns it back with valueOf.
        bundle.putString("analyticsScreen", screenName.name());
        bundle.putBoolean("isLast", isLastPage);
        bundle.putInt("totalDuration", duration);

		page.setArguments(bundle);

		return page;
	}

	@Override
	protected AnalyticsScreen getScreenType() {
        // valueOf throws IllegalArgumentException if the stored name is not an AnalyticsScreen
        // constant.
        return AnalyticsScreen.valueOf(getArguments().getString("analyticsScreen"));
	}

    public interface LearnAnimationPageListener {
        void onGetStarted();
    }
}
