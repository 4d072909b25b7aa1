/*
 * Builds the stickers tab. It inflates the tab into the parent, sizes a three-row,
 * sideways-scrolling grid backed by StickersAdapter, and manages an unlock bubble. There is no
 * explanation tooltip here, so the bubble depends only on the shared unlocking-hint key and on
 * unlocked items. Bus events refresh the grid only while the root view is attached, and bind
 * passes the profile and the inherited action handler to the adapter, which needs both before a
 * sticker can be sent.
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
import com.lorrafen.whispar.android.databinding.CommunicationsBarStickersBinding;
import com.lorrafen.whispar.android.model.ContextPair;
import com.lorrafen.whispar.android.events.StickersChangedEvent;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

public final class StickersBar extends BaseTab {

  /**
   * Not private because StickersUnlockClickListener reads it to hide the bubble.
   */
  CommunicationsBarStickersBinding binding;
  /**
   * These are filled by StickersBarMembersInjector through package-private access.
   */
  SpacingCalculator layoutUtil;
  Bus eventBus;
  ScreenSeenTracker preferences;
  ProfileCompletenessChecker userState;

  private StickersAdapter adapter;

  StickersBar(final Context context, final ViewGroup parent, final CommunicationsBar bar) {
    binding = CommunicationsBarStickersBinding.inflate(LayoutInflater.from(context), parent);
    // This has to precede updateUnlockButton, which reads preferences and userState.
    ApplicationComponentHolder.component.inject(this);

    // Three spans on a horizontal grid give three rows that scroll sideways.
    final GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false);
    binding.stickerList.setLayoutManager(layoutManager);

    final float stickerHeight = binding.getRoot().getResources().getDimension(R.dimen.comm_bar_stickers_height);
    final float minStickerMargin = binding.getRoot().getResources().getDimension(R.dimen.comm_bar_stickers_default_margin);
    // The list pads gap/2 on each side, and each cell pads gap/2 inside. With a gap of 20, the
    // first image starts 20 from the edge, just as neighbouring images sit 20 apart.
    final int gap = SpacingCalculator.calculateSpacing(stickerHeight, minStickerMargin);

    // The sticker height serves as the cell size; the adapter uses it for the cell height and,
    // with the margin added, for the width.
    adapter = new StickersAdapter(bar, (int) stickerHeight, gap);
    binding.stickerList.setAdapter(adapter);

    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.stickerList.getLayoutParams();
    binding.stickerList.setPadding(gap / 2, 0, gap / 2, 0);
    binding.stickerList.setLayoutParams(lp);

    // event bus watching
    binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        // The tab registers on attach and unregisters on detach, so the subscribers below run only
        // while the view is in a window.
        eventBus.register(StickersBar.this);
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        eventBus.unregister(StickersBar.this);
      }
    });

    updateUnlockButton();

    parent.addView(binding.getRoot());
  }

  /**
   * The bubble shows unless hasSeenAtLeast for the unlocking hint with 4 is true or the user has
   * unlocked items. The listener is reset on each call.
   */
  private void updateUnlockButton() {
    if (!preferences.hasSeenAtLeast("communicationBarUnlockingInner", 4) && !userState.hasUnlockedItems()) {
      binding.stickerUnlockingBubble.setVisibility(View.VISIBLE);
    } else {
      binding.stickerUnlockingBubble.setVisibility(View.GONE);
    }

    binding.stickerUnlockingBubble.setOnClickListener(StickersUnlockClickListener.create(this));
  }

  @Override
  public void bind(final ProfileResponseDto profile, final BaseActivity activity) {
    super.bind(profile, activity);
    adapter.profile = profile;
    // The adapter gets whatever handler the inherited fragment field holds once super.bind
    // returns; sticker taps are sent through it.
    adapter.dialogTracker = fragment;
  }

  @Subscribe
  public void onStickerListChanged(final StickersChangedEvent stickerList) {
    // A new sticker list redraws the grid, returns to the first sticker and rechecks the bubble,
    // since unlocked items are part of its condition.
    adapter.notifyDataSetChanged();
    binding.stickerList.scrollToPosition(0);
    updateUnlockButton();
  }

  @Subscribe
  public void onContextChanged(final ContextPair contextPair) {
    // A context change only redraws the items; the scroll position and the bubble stay as they
    // are.
    adapter.notifyDataSetChanged();
  }

  @Override
  public View getView() {
    return binding.getRoot();
  }
}
