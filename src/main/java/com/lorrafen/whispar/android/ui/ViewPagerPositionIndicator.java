/*
 * A row of dot views, one per ViewPager page, that tracks the pager. setViewPager builds the dots
 * from the adapter's count and subscribes to page changes. onPageSelected then marks the current
 * page by disabling its dot, and tapping a dot jumps the pager to that page.
 */
package com.lorrafen.whispar.android.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrafen.whispar.android.R;

public class ViewPagerPositionIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;

	private View[] indicators;

	public ViewPagerPositionIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Editor previews get five dots with no pager attached.
		if (isInEditMode()) {
			setupIndicators(5);
		}
	}

	private void setupIndicators(int count) {
		// Rebuilding replaces the old dots rather than appending to them.
		if (indicators != null) {
			removeAllViews();
			indicators = null;
		}

		Context context = getContext();

		// Converts 16dp and 12dp to pixels; at density 2.0 that is 32px dots with 24px margins on
		// each side.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
		int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

		indicators = new View[count];

		// A single LayoutParams instance is shared by all the dots.
		LayoutParams layoutParams = new LayoutParams(size, size);
		layoutParams.setMargins(spacing, 0, spacing, 0);

		for (int i = 0; i < count; ++i) {
			View indicator = new View(context);
			indicators[i] = indicator;
			indicator.setLayoutParams(layoutParams);
			indicator.setBackgroundResource(R.drawable.viewpager_position_default);
			// Starting state disables index 1; setViewPager overrides it right away through
			// onPageSelected.
			indicator.setEnabled(i != 1);

			addView(indicator);

			indicator.setOnClickListener(new PageClickListener(i));
		}
	}

	public void setViewPager(ViewPager viewPager) {
		// Detaches from the previous pager so its page changes no longer reach this view.
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(this);
		}

		this.viewPager = viewPager;

		viewPager.addOnPageChangeListener(this);

		// The pager needs an adapter before this call; a count of zero gives an empty row.
		setupIndicators(viewPager.getAdapter().getCount());
		// Brings the dots in line with the pager's current page at once.
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Needs the dots built first by setViewPager or the edit-mode constructor.
		for (int i = 0; i < indicators.length; ++i) {
			// The dot for the selected page is the only disabled one; for position 2 of 4, dots 0,
			// 1 and 3 are enabled.
			indicators[i].setEnabled(i != position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private final class PageClickListener implements View.OnClickListener {
		private final int position;

		public PageClickListener(int position) {
			this.position = position;
		}

		@Override
		public final void onClick(View v) {
			if (viewPager != null) {
				// Jumps without the smooth scroll animation.
				viewPager.setCurrentItem(position, false);
			}
		}
	}
}
