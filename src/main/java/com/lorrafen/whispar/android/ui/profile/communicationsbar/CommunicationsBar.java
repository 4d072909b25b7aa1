/*
 * Hosts a row of four tab buttons and a container in which at most one tab panel is visible.
 * openTab builds the panel for a Tab type on first use, binds it to the current profile and
 * activity, links it to its button and caches it in tabs; later calls reuse the cached panel.
 * Opening hides and grey-tints the previous panel, shows and purple-tints the new one, notifies
 * the listener and logs an analytics event. profile and activity are public and must be set before
 * openTab does anything.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import at.lorrafen.t4d.shared.user.dto.configuration.FeatureDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.databinding.CommunicationsBarBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CommunicationsBar extends FrameLayout {

    private CommunicationsBarBinding binding;
    private OnOpenTabListener tabListener;
    private BarView currentTab;
    /**
     * Cache of built panels, one per Tab type. openTab never removes entries, so a panel keeps the
     * profile it was first bound to.
     */
    public Map<Tab, BarView> tabs = new HashMap<>();
    public BaseActivity activity;
    public ProfileResponseDto profile;
    public ProfileActionHandler fragment;

    @Inject
    WhisparUris keyResolver;
    @Inject
    AppContextManager tooltipService;
    @Inject
    WhisparManager session;
    @Inject
    public AudioSourceFactory profileCache;
    @Inject
    public AudioRecorder blockStatus;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    DeepLinkRouter profileLoader;
    @Inject
    ProfileCompletenessChecker subscription;

    public CommunicationsBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = CommunicationsBarBinding.inflate(LayoutInflater.from(context), this);
        // In the layout editor injection is skipped, and the injected fields stay null.
        if (!isInEditMode()) {
            ApplicationComponentHolder.component.inject(this);
        }
        // isInEditMode is checked first so that subscription, still null in the editor, is never
        // called there. The new badges show only when the feature flag is on and nothing has been
        // unlocked yet.
        if (!isInEditMode() && subscription.hasFeature(FeatureDto.UnlockEngagement_NewBadge) && !subscription.hasUnlockedItems()) {
            binding.tabSoundNewBadge.setVisibility(VISIBLE);
            binding.tabStickerNewBadge.setVisibility(VISIBLE);
        } else {
            binding.tabSoundNewBadge.setVisibility(GONE);
            binding.tabStickerNewBadge.setVisibility(GONE);
        }

        binding.tabVoicemail.setOnClickListener(VoicemailClickListener.create(this));
        binding.tabSticker.setOnClickListener(StickersClickListener.create(this));
        binding.tabSound.setOnClickListener(SoundsClickListener.create(this));
        binding.tabCall.setOnClickListener(CallClickListener.create(this));
    }

    /**
     * Requires profile to be set, since its key builds the URI; the open tab is closed before
     * navigation.
     */
    protected final void reload() {
        closeTab();
        profileLoader.openUri(WhisparUris.profileWhisparsUri(profile.getKey()));
    }

    public final void openTab(Tab type) {
        BarView tab;
        // Without a profile no panel can be bound, so the call does nothing and does not notify
        // the listener.
        if (profile == null) {
            return;
        }
        if (tabs.get(type) != null) {
            tab = tabs.get(type);
        } else {
            Context context = getContext();
            FrameLayout container = binding.container;
            switch (type) {
                case VOICEMAIL:
                    tab = new VoicemailTab(context, container, this);
                    break;
                case STICKERS:
                    tab = new StickersBar(context, container, this);
                    break;
                case SOUNDS:
                    tab = new SoundsBar(context, container, this);
                    break;
                case CALL:
                    // CallStatusBar is the only panel built without a reference back to this bar.
                    tab = new CallStatusBar(context, container);
                    break;
                default:
                    throw new IllegalStateException("Unsupported tab type " + type);
            }
            // Binding happens only on creation; reopening a cached panel does not rebind it.
            tab.bind(profile, activity);
            ImageButton imageButton;
            switch (type) {
                case VOICEMAIL:
                    imageButton = binding.tabVoicemail;
                    break;
                case STICKERS:
                    imageButton = binding.tabSticker;
                    break;
                case SOUNDS:
                    imageButton = binding.tabSound;
                    break;
                case CALL:
                    imageButton = binding.tabCall;
                    break;
                default:
                    throw new IllegalStateException("Unsupported tab type " + type);
            }
            // The button stored here is the one deselectTab later tints grey.
            tab.setThumbnailView(imageButton);
            tabs.put(type, tab);
            // A new panel starts hidden, so the selection step below is the only place that shows
            // it.
            tab.getView().setVisibility(GONE);
        }
        // Opening the tab that is already open is a no-op: there is no listener call and no
        // analytics event.
        if (currentTab != tab) {
            deselectTab();
            tab.getView().setVisibility(VISIBLE);
            ImageView button = tab.getThumbnailView();
            button.setColorFilter(ContextCompat.getColor(getContext(), R.color.purple));
            currentTab = tab;
            if (tabListener != null) {
                tabListener.onOpenTab(type);
            }
            // The event label is the name of the Tab's ContentKind, for example Voicemail for
            // VOICEMAIL.
            analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.CommBar_Open, type.trackingType.name(), null);
        }
    }

    /**
     * currentTab is cleared after hiding, so hasOpenTab reports false afterwards.
     */
    private void deselectTab() {
        if (currentTab != null) {
            currentTab.getView().setVisibility(GONE);
            ImageView tabButtonView = currentTab.getThumbnailView();
            tabButtonView.setColorFilter(ContextCompat.getColor(getContext(), R.color.communications_bar_grey_tint));
            currentTab = null;
        }
    }

    public final void closeTab() {
        if (hasOpenTab()) {
            deselectTab();
        }
    }

    public final boolean hasOpenTab() {
        return currentTab != null;
    }

    public void setOnOpenTabListener(OnOpenTabListener onOpenTabListener) {
        tabListener = onOpenTabListener;
    }

    public interface OnOpenTabListener {

        void onOpenTab(Tab type);
    }
}
