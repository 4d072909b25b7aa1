/*
 * Builds the sounds tab of the communications bar. It inflates the tab into the parent and sizes a
 * two-row, sideways-scrolling grid fed by a SoundsAdapter. It also runs two hints, a tooltip and
 * an unlock bubble. The tooltip stays up until "soundsExplanation" is marked seen, and the bubble
 * needs that mark, so dismissing the tooltip reruns updateUnlockButton. Bus events reach the tab
 * only while its root view is attached to a window, and bind hands the profile and an action
 * handler to the adapter.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.databinding.CommunicationsBarSoundsBinding;
import com.lorrafen.whispar.android.model.ContextPair;
import com.lorrafen.whispar.android.events.SoundsChangedEvent;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

public final class SoundsBar extends BaseTab {

  /**
   * Not private because the tooltip and unlock click listeners read it.
   */
  CommunicationsBarSoundsBinding binding;
  /**
   * These are filled by SoundsBarMembersInjector, which writes the package-private fields
   * directly; the click listeners also read preferences.
   */
  SpacingCalculator layoutUtil;
  Bus eventBus;
  ScreenSeenTracker preferences;
  ProfileCompletenessChecker userState;

  private CommunicationsBar bar;
  private SoundsAdapter adapter;

  SoundsBar(final Context context, final ViewGroup parent, final CommunicationsBar bar) {
    this.bar = bar;

    binding = CommunicationsBarSoundsBinding.inflate(LayoutInflater.from(context), parent);
    // This must run before the preferences and userState reads below, which would otherwise hit
    // null fields.
    ApplicationComponentHolder.component.inject(this);

    // Two spans on a horizontal grid give two rows that scroll sideways.
    final GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
    binding.soundList.setLayoutManager(layoutManager);

    final float soundWidth = binding.getRoot().getResources().getDimension(R.dimen.comm_bar_sounds_size);
    final float minSoundMargin = binding.getRoot().getResources().getDimension(R.dimen.comm_bar_sounds_default_margin);
    // The gap is derived from the item width and the minimum margin. Half of it pads each side of
    // the list, and the full value goes to the adapter.
    final int gap = SpacingCalculator.calculateSpacing(soundWidth, minSoundMargin);

    // The width is truncated to whole pixels for the adapter.
    adapter = new SoundsAdapter(bar, (int) soundWidth, gap);
    binding.soundList.setAdapter(adapter);

    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.soundList.getLayoutParams();
    binding.soundList.setPadding(gap / 2, 0, gap / 2, 0);
    binding.soundList.setLayoutParams(lp);

    // tooltip
    if (!preferences.hasSeen("soundsExplanation")) {
      // The tooltip is made visible and clickable so that its listener can record it as seen.
      binding.soundTooltip.setVisibility(View.VISIBLE);
      binding.soundTooltip.setClickable(true);
    } else {
      binding.soundTooltip.hide();
    }
    // This runs after the tooltip decision because the bubble needs "soundsExplanation" to be
    // seen. On a first visit the bubble stays hidden until the tooltip is tapped.
    updateUnlockButton();

    binding.soundTooltip.setOnClickListener(SoundsExplanationClickListener.create(this));

    // Otto subscriptions follow attachment: the tab registers when attached and unregisters when
    // detached, so onSoundListChanged and onContextChanged fire only while the view is in a
    // window.
    binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        eventBus.register(SoundsBar.this);
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        eventBus.unregister(SoundsBar.this);
      }
    });
    parent.addView(binding.getRoot());
  }

  /**
   * The bubble shows only when three things hold: hasSeenAtLeast for the unlocking hint with 4 is
   * false, the user has no unlocked items, and the explanation was seen. If any of them fails, the
   * bubble is GONE. The listener is set again on every call.
   */
  public void updateUnlockButton() {
    if (!preferences.hasSeenAtLeast("communicationBarUnlockingInner", 4) &&
        !userState.hasUnlockedItems() && preferences.hasSeen("soundsExplanation")) {
      binding.soundUnlockingBubble.setVisibility(View.VISIBLE);
    } else {
      binding.soundUnlockingBubble.setVisibility(View.GONE);
    }

    binding.soundUnlockingBubble.setOnClickListener(SoundsUnlockClickListener.create(this));
  }

  @Override
  public void bind(final ProfileResponseDto profile, final BaseActivity activity) {
    // A new handler for this activity goes into the inherited field before super.bind, and the
    // same object is then given to the adapter.
    fragment = new ProfileActionHandler(activity);
    super.bind(profile, activity);
    adapter.profile = profile;
    adapter.fragment = fragment;
  }

  @Override
  public View getView() {
    return binding.getRoot();
  }

  @Subscribe
  public void onSoundListChanged(final SoundsChangedEvent soundList) {
    adapter.notifyDataSetChanged();
    binding.soundList.scrollToPosition(0);
    updateUnlockButton();
  }

  @Subscribe
  public void onContextChanged(final ContextPair contextPair) {
    adapter.notifyDataSetChanged();
  }
}
