/*
 * Wraps a SuggestionsFragment in a Runnable whose run() reloads its suggestions; the fragment
 * hands it to the loading view as the retry action after a failed load.
 */
package com.lorrafen.whispar.android.fragment;

final class DeclineRetryRunnable implements Runnable {
    private final SuggestionsFragment fragment;

    private DeclineRetryRunnable(SuggestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadSuggestions();
    }

    public static Runnable create(SuggestionsFragment fragment) {
        return new DeclineRetryRunnable(fragment);
    }
}
