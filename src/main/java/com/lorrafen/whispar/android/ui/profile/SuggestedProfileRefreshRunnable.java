/*
 * Runnable wrapper around SuggestedProfileActivity.refresh. It is built only through create, and
 * each instance keeps the activity it was created with.
 */
package com.lorrafen.whispar.android.ui.profile;

/**
 * Reloads the profile through the activity's refresh.
 */
final class SuggestedProfileRefreshRunnable implements Runnable {
    private final SuggestedProfileActivity activity;

    private SuggestedProfileRefreshRunnable(SuggestedProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }

    public static Runnable create(SuggestedProfileActivity activity) {
        return new SuggestedProfileRefreshRunnable(activity);
    }
}
