/*
 * Plugs a two-page pager into ViewPagerWizardActivity. createPagerAdapter supplies
 * GratulationPagerAdapter, which builds a one-frame animation page with the congratulation text at
 * position 0 and AddWhisparNumberFragment at any other position. The wizard closes when that
 * second page reports through onWhisparNumberDone.
 */
package com.lorrafen.whispar.android.activity;

import android.content.Context;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.ViewPagerWizardActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.startwizard.AddWhisparNumberFragment;
import com.lorrafen.whispar.android.fragment.startwizard.LearnAnimationPageFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;

/**
 * Shown once the profile is complete: a congratulation page, then the offer to add the Whispar
 * number to the phone's contacts.
 */
public class ProfileCompleteGratulationWizardActivity extends ViewPagerWizardActivity
        implements AddWhisparNumberFragment.AddWhisparNumberListener {

    @Override
    protected final WizardPagerAdapter createPagerAdapter() {
        return new GratulationPagerAdapter(getSupportFragmentManager(), this);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public final void onWhisparNumberDone() {
        finish();
    }

    private static final class GratulationPagerAdapter extends WizardPagerAdapter {

        /**
         * Used only to resolve the congratulation string when page 0 is built. It holds the
         * activity passed in by createPagerAdapter.
         */
        private Context context;

        public GratulationPagerAdapter(android.support.v4.app.FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public final int getCount() {
            // The count is fixed at two, so the pager asks getItem for positions 0 and 1.
            return 2;
        }

        @Override
        public final android.support.v4.app.Fragment getItem(int position) {
            if (position == 0) {
                // The array holds a single drawable, so the page shows that one frame.
                int[] frames = new int[]{R.drawable.animation_audioprofile_0006_frame_7};
                return LearnAnimationPageFragment.newInstance(frames, context.getString(R.string.profile_complete_gratulation),
                        AnalyticsTracker.AnalyticsScreen.ProfileCompleteWizardGratulations, false, 1000);
            }
            // Any position other than 0 gets this page.
            return AddWhisparNumberFragment.newInstance();
        }
    }
}
