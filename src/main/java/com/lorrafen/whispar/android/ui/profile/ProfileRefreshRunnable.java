/*
 * Runnable that, when run, calls the ProfileActivity's loadProfile. Only create can build one,
 * since the constructor is private.
 */
package com.lorrafen.whispar.android.ui.profile;

final class ProfileRefreshRunnable implements Runnable {
    private final ProfileActivity activity;

    private ProfileRefreshRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadProfile();
    }

    public static Runnable create(ProfileActivity activity) {
        return new ProfileRefreshRunnable(activity);
    }
}
