/*
 * Declares one refresh callback with no arguments and no result.
 */
package com.lorrafen.whispar.android.ui.profile;

public interface ProfileRefreshable {
    void refresh();
}
