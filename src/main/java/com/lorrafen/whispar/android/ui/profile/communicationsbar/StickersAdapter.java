/*
 * Feeds the stickers tab's grid. At construction it takes the catalog's sticker list and sizes
 * every cell from the given size and margin. On each bind it loads the image through Picasso and
 * sets the badges and alpha from the premium, lock and credit state. StickersBar must set profile
 * and dialogTracker through bind before any tap, because a click passes the sticker to
 * dialogTracker.sendSticker with that profile and reloads the bar when the send succeeds.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import android.databinding.DataBindingUtil;
import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.ItemStickersBinding;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.ProfileChecks;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

import java.util.List;

public final class StickersAdapter extends RecyclerView.Adapter {

  WhisparManager stickerRepository;
  AssetCatalog stickerManager;
  Picasso picasso;
  AppContextManager stickerService;
  ImageUrlResolver imageUrlResolver;
  SpacingCalculator layoutUtil;
  ProfileCompletenessChecker userState;

  /**
   * These two are set by StickersBar.bind, not by injection, and are null until then.
   */
  ProfileActionHandler dialogTracker;
  ProfileResponseDto profile;

  private CommunicationsBar bar;
  /**
   * This is the same list object the catalog held when the constructor ran, not a copy, so
   * notifyDataSetChanged shows any changes made to that object.
   */
  private List<StickerDto> stickers;
  private int margin;
  private int size;

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final StickerViewHolder sHolder = (StickerViewHolder) holder;
    final StickerDto sticker = stickers.get(position);

    // The image loads asynchronously into the recycled view, without a callback.
    picasso.load(imageUrlResolver.resolveImageUri(sticker.getImageAsset())).into(sHolder.binding.stickerImage, null);

    // This stays true unless the sticker is locked and cannot be paid for, and it decides the
    // alpha below.
    boolean unlocking = true;

    // There are three outcomes. A premium profile or an unlocked sticker hides both badges. A
    // locked sticker for a non-premium user with credits shows the unlock badge. A locked sticker
    // without credits shows the premium badge.
    if (!ProfileChecks.isPremium(userState.getCurrentProfile()) && stickerManager.isStickerLocked(sticker)) {
      if (userState.hasCredits()) {
        sHolder.binding.premiumBadge.setVisibility(View.INVISIBLE);
        sHolder.binding.unlockBadge.setVisibility(View.VISIBLE);
      } else {
        sHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        sHolder.binding.unlockBadge.setVisibility(View.INVISIBLE);
        unlocking = false;
      }
    } else {
      sHolder.binding.premiumBadge.setVisibility(View.INVISIBLE);
      sHolder.binding.unlockBadge.setVisibility(View.INVISIBLE);
      sHolder.binding.stickerImage.setAlpha(1f);
    }

    // Only the locked, no-credit, non-premium case gets 0.3; every other case gets 1. The badges
    // and alpha are set on every bind because views are recycled between stickers.
    sHolder.binding.stickerImage.setAlpha(unlocking ? 1f : 0.3f);

    // A fresh listener on each bind ties the recycled view to this position's sticker.
    sHolder.binding.getRoot().setOnClickListener(StickerClickListener.create(this, sticker));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    // Inflating against the parent without attaching gives the root the RecyclerView's layout
    // params, which the MarginLayoutParams cast relies on.
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stickers, parent, false);

    final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
    // With size 100 and margin 20, a cell is 120 wide and 100 high with 10 of padding on each
    // side. That leaves 100 for the image, so neighbouring images sit 20 apart, and a bottom
    // margin of 20 separates the rows.
    lp.setMargins(0, 0, 0, margin);
    lp.width = size + margin;
    lp.height = size;

    root.setPadding(margin / 2, 0, margin / 2, 0);
    root.setLayoutParams(lp);

    return new StickerViewHolder(root);
  }

  @Override
  public int getItemCount() {
    // The count is read from the shared list object on each call.
    return stickers.size();
  }

  public StickersAdapter(final CommunicationsBar bar, final int size, final int margin) {
    // This must come first, because stickerManager is null until injection.
    ApplicationComponentHolder.component.inject(this);
    this.bar = bar;

    // list stickers
    stickerManager.loadStickers();
    stickers = stickerManager.stickers;

    this.margin = margin;
    this.size = size;
  }

  /**
   * When sendSticker returns false, nothing else happens; only a true result reloads the whole
   * bar.
   */
  final void onStickerClicked(final StickerDto sticker) {
    if (dialogTracker.sendSticker(profile, sticker.getName(), "CommunicationsBar")) {
      bar.reload();
    }
  }

  public static final class StickerViewHolder extends RecyclerView.ViewHolder {
    private ItemStickersBinding binding;

    public StickerViewHolder(final View root) {
      super(root);
      // The generated binding is attached to the already inflated root so that onBindViewHolder
      // can reach the badges and the image.
      binding = (ItemStickersBinding) DataBindingUtil.bind(root);
    }
  }
}
