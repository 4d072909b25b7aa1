/*
 * Builds a wizard screen whose pages come from the adapter a subclass returns from
 * createPagerAdapter. A position indicator follows the pager and is hidden when there are fewer
 * than two pages.
 */
package com.lorrafen.whispar.android.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.ViewPagerPositionIndicator;

public abstract class ViewPagerWizardActivity extends BaseActivity
{
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_wizard);

        viewPager = ((ViewPager) findViewById(R.id.viewpager));
        final ViewPagerPositionIndicator indicator =
            (ViewPagerPositionIndicator) findViewById(R.id.viewpager_indicator);

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        final WizardPagerAdapter adapter = createPagerAdapter();
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);

		// Hide the indicator when there is only one page
		if (adapter.getCount() < 2)
		{
			indicator.setVisibility(View.GONE);
		}
    }

    /**
     * Called once during onCreate, after injection and setContentView. The result must not be
     * null, since its page count is read right away.
     */
    protected abstract WizardPagerAdapter createPagerAdapter();


    public static abstract class WizardPagerAdapter extends FragmentPagerAdapter
    {
        public WizardPagerAdapter(final FragmentManager fm)
        {
            super(fm);
        }
    }
}
