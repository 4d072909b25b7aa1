/*
 * Lists the four communications-bar tabs, each paired with the analytics content kind whose name
 * CommunicationsBar.openTab sends with the open event.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.AnalyticsTracker;

public enum Tab {
    VOICEMAIL(AnalyticsTracker.ContentKind.Voicemail), STICKERS(AnalyticsTracker.ContentKind.Stickers), SOUNDS(
            AnalyticsTracker.ContentKind.Sounds), CALL(AnalyticsTracker.ContentKind.Call);

    AnalyticsTracker.ContentKind trackingType;

    Tab(AnalyticsTracker.ContentKind trackingType) {
        this.trackingType = trackingType;
    }
}
