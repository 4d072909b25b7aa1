package com.lorrafen.whispar.android.ui.profile;

/**
 * Despite the refresh name, run calls onManageSubscription rather than reloading a profile.
 */
final class SuggestedProfileRefreshRunnable implements Runnable {
    private final SuggestedProfileActivity activity;

    private SuggestedProfileRefreshRunnable(SuggestedProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onManageSubscription();
    }

    /**
     * Returns the Runnable interface, so callers never see this class.
     */
    public static Runnable create(SuggestedProfileActivity activity) {
        return new SuggestedProfileRefreshRunnable(activity);
    }
}
