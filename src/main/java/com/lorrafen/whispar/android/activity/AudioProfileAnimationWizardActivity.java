/*
 * Shows a paged walkthrough before the user records an audio profile: three pages that play frame
 * animations with a caption, then a page of example profiles. The base wizard activity gets its
 * pages from createPagerAdapter, and the nested adapter builds each page on demand from its
 * position. The animation pages report a start press and the example page reports get-started
 * through the two listener methods. Both of those callbacks simply close the activity.
 */
package com.lorrafen.whispar.android.activity;

import android.content.Context;
import android.net.Uri;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.ViewPagerWizardActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.startwizard.ExampleAudioProfilesFragment;
import com.lorrafen.whispar.android.fragment.startwizard.LearnAnimationPageFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;

/**
 * Walkthrough activity that shows the user some animations, before recording the audio profile.
 */

public class AudioProfileAnimationWizardActivity extends ViewPagerWizardActivity
        implements ExampleAudioProfilesFragment.ExampleAudioProfilesListener, LearnAnimationPageFragment.LearnAnimationPageListener {

    /**
     * Passes the activity as the adapter's Context, so the adapter can resolve each page's caption
     * string when it builds that page.
     */
    @Override
    protected final WizardPagerAdapter createPagerAdapter() {
        return new WalkthroughPagerAdapter(getSupportFragmentManager(), this);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    /**
     * Link this walkthrough exposes to the base wizard, built from the help entry for recording an
     * audio profile.
     */
    @Override
    protected final Uri getDeepLinkUri() {
        return WhisparUris.UriType.MyProfile_RecordAudioProfile_Help.buildUri();
    }

    /**
     * Called by a LearnAnimationPageFragment page; it ends the walkthrough at once, without paging
     * on to the example page.
     */
    @Override
    public final void onStartPressed() {
        finish();
    }

    /**
     * Called from the example profiles page at position 3; like onStartPressed it just closes the
     * activity.
     */
    @Override
    public final void onGetStarted() {
        finish();
    }

    /**
     * Maps positions 0 to 3 to fresh fragments; the base adapter decides when getItem is called.
     */
    private static final class WalkthroughPagerAdapter extends WizardPagerAdapter {

        /**
         * Held only to resolve caption strings in getItem; it is the owning activity, so the
         * adapter must not outlive it.
         */
        private Context context;

        public WalkthroughPagerAdapter(android.support.v4.app.FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        // Number of walkthrough pages.
        @Override
        public final int getCount() {
            // Must match the cases in getItem, which are positions 0 to 3. A larger count would reach
            // the default branch and get null.
            return 4;
        }

        // Creates the fragment shown at the given page position.
        @Override
        public final android.support.v4.app.Fragment getItem(int position) {

            // Each of positions 0 to 2 passes its frame ids in playback order, its caption, its
            // own analytics screen, false, and a per-page number (2100, 3000, 2400).
            switch (position) {
                case 0:
                    int[] resources1 = new int[]{
                            R.drawable.animation_audioprofile_0000_frame_1,
                            R.drawable.animation_audioprofile_0001_frame_2,
                            R.drawable.animation_audioprofile_0002_frame_3,
                            R.drawable.animation_audioprofile_0003_frame_4,
                            R.drawable.animation_audioprofile_0004_frame_5,
                            R.drawable.animation_audioprofile_0005_frame_6,
                            R.drawable.animation_audioprofile_0006_frame_7
                    };
                    // Caption is resolved here, not in the fragment, so the finished text goes
                    // into newInstance.
                    String text1 = context.getString(R.string.audio_profile_animation_present_you);
                    return LearnAnimationPageFragment.newInstance(resources1, text1, AnalyticsTracker.AnalyticsScreen.MyProfileWalkthroughAudioProfile1, false, 2100);
                case 1:
                    int[] resources2 = new int[]{
                            R.drawable.animation_relax_0000_frame_1,
                            R.drawable.animation_relax_0001_frame_2,
                            R.drawable.animation_relax_0002_frame_3,
                            R.drawable.animation_relax_0003_frame_4,
                            R.drawable.animation_relax_0004_frame_5,
                            R.drawable.animation_relax_0005_frame_6,
                            R.drawable.animation_relax_0006_frame_7,
                            R.drawable.animation_relax_0007_frame_8
                    };

                    String text2 = context.getString(R.string.audio_profile_animation_relax);
                    return LearnAnimationPageFragment.newInstance(resources2, text2, AnalyticsTracker.AnalyticsScreen.MyProfileWalkthroughAudioProfile2, false, 3000);
                case 2:
                    int[] resources3 = new int[]{
                            R.drawable.animation_audioprofile_redo_0000_frame_1,
                            R.drawable.animation_audioprofile_redo_0001_frame_2,
                            R.drawable.animation_audioprofile_redo_0002_frame_3,
                            R.drawable.animation_audioprofile_redo_0003_frame_4,
                            R.drawable.animation_audioprofile_redo_0004_frame_5,
                            R.drawable.animation_audioprofile_redo_0005_frame_6
                    };
                    String text3 = context.getString(R.string.audio_profile_animation_redo);
                    return LearnAnimationPageFragment.newInstance(resources3, text3, AnalyticsTracker.AnalyticsScreen.MyProfileWalkthroughAudioProfile3, false, 2400);
                case 3:
                    // Last page takes no arguments; its get-started action comes back to
                    // onGetStarted.
                    return new ExampleAudioProfilesFragment();
                // Unreachable while getCount returns 4.
                default:
                    return null;
            }
        }
    }
}
