/*
 * Runs a four-page walkthrough in a view pager. createPagerAdapter returns the adapter for the
 * base ViewPagerWizardActivity. StartWizardPagerAdapter builds the pages by position: first a
 * welcome fragment, then three LearnAnimationPageFragment pages. Each of those pages gets three
 * drawable frames, a caption, an analytics screen, a boolean and the value 2100. Both
 * page-listener callbacks lead to startOnboarding, which opens OnboardingActivity and closes this
 * activity.
 */
package com.lorrafen.whispar.android.activity;

import android.content.Context;
import android.content.Intent;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.ViewPagerWizardActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.startwizard.LearnAnimationPageFragment;
import com.lorrafen.whispar.android.fragment.startwizard.StartWizardPage1Fragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;

/**
 * Walkthrough shown to a user who is not logged in: a welcome page and three animated pages. The
 * "start now" link of the welcome page and the button of the last page go to onboarding.
 */
public class StartWizardActivity extends ViewPagerWizardActivity
        implements StartWizardPage1Fragment.Listener, LearnAnimationPageFragment.LearnAnimationPageListener {

    /**
     * redirectToOnboarding is inherited from the base class, and setting it here means it is
     * already false before any lifecycle method such as onCreate runs.
     */
    public StartWizardActivity() {
        super();
        // Shown while logged out, so it must not redirect to onboarding by itself.
        redirectToOnboarding = false;
    }

    @Override
    protected final WizardPagerAdapter createPagerAdapter() {
        // The activity is passed as the Context so the adapter can load the caption strings in
        // getItem.
        return new StartWizardPagerAdapter(getSupportFragmentManager(), this);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public final void onStartNow() {
        startOnboarding();
    }

    @Override
    public final void onGetStarted() {
        startOnboarding();
    }

    /**
     * Calling finish() after startActivity removes the walkthrough from the back stack, so
     * pressing back in onboarding does not return to it.
     */
    private void startOnboarding() {
        startActivity(new Intent(this, OnboardingActivity.class));
        finish();
    }

    /**
     * This nested class is static, so it has no implicit reference to the outer activity; the only
     * Context it keeps is the one passed in, which here is the activity.
     */
    private static final class StartWizardPagerAdapter extends WizardPagerAdapter {

        /**
         * Read only in getItem, to resolve the caption string resources.
         */
        private Context context;

        public StartWizardPagerAdapter(android.support.v4.app.FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public final int getCount() {
            // Must match the cases in getItem: positions 0 to 3 each have a page, and any other
            // position gets null.
            return 4;
        }

        @Override
        public final android.support.v4.app.Fragment getItem(int position) {
            // Each call builds a new fragment and a new three-element frame array.
            switch (position) {
                case 0:
                    return new StartWizardPage1Fragment();
                case 1:
                    // Of the three animated pages, only case 3 passes true as the boolean
                    // argument; cases 1 and 2 pass false, and all three pass 2100 last.
                    return LearnAnimationPageFragment.newInstance(new int[]{
                            R.drawable.animation_telephone_0000_frame_1,
                            R.drawable.animation_telephone_0001_frame_2,
                            R.drawable.animation_telephone_0002_frame_3
                    }, context.getString(R.string.start_wizard_telephone), AnalyticsTracker.AnalyticsScreen.StartWizard2Telephone, false, 2100);
                case 2:
                    return LearnAnimationPageFragment.newInstance(new int[]{
                            R.drawable.animation_anonym_0000_frame_1,
                            R.drawable.animation_anonym_0001_frame_2,
                            R.drawable.animation_anonym_0002_frame_3
                    }, context.getString(R.string.start_wizard_anonym), AnalyticsTracker.AnalyticsScreen.StartWizard3Anonym, false, 2100);
                case 3:
                    return LearnAnimationPageFragment.newInstance(new int[]{
                            R.drawable.animation_matches_0000_frame_1,
                            R.drawable.animation_matches_0001_frame_2,
                            R.drawable.animation_matches_0002_frame_3
                    }, context.getString(R.string.start_wizard_matches), AnalyticsTracker.AnalyticsScreen.StartWizard4Matches, true, 2100);
                default:
                    // Not reached while getCount returns 4, because a pager requests only
                    // positions below its count.
                    return null;
            }
        }
    }
}
