/*
 * Gives typed access to the profile_activity layout inside a root FrameLayout. Its fields cover a
 * toolbar, a tab layout and a view pager, plus a loading view and several bars, a card, an
 * overlay, a tooltip and a badge. bind() accepts only a view tagged with this layout. The
 * constructor then has the data binding library fill a twelve-slot array, casts each slot to its
 * field and marks bindings pending. No inflate() helper is declared here, so callers pass an
 * already inflated view. The binding holds no variables, and mDirtyFlags, guarded by the lock on
 * this, is its only changing state.
 */
package com.lorrafen.whispar.android.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalEnoughCard;
import com.lorrafen.whispar.android.ui.profile.ProfileLabelLayout;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.BubbleTooltipView;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.CommunicationsBar;
import com.lorrafen.whispar.android.view.LoadingView;

public final class ProfileActivityBinding extends android.databinding.ViewDataBinding {
   public final BidirectionalAcceptBar bidirectionalAcceptBar;
   public final BidirectionalEnoughCard bidirectionalEnoughCard;
   public final View bidirectionalEnoughCardOverlay;
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Uses slots 1 to 11 in the order put below, with slot 0 kept for the root. R.id.viewpager
    * feeds the viewPager field through slot 6.
    */
   private static final SparseIntArray sViewsWithIds;
   public final CommunicationsBar communicationsBar;
   private long mDirtyFlags = -1L;
   public final LoadingView loadingView;
   public final BubbleTooltipView outerUnlockTooltip;
   public final ImageView premiumToolbarBadge;
   public final ProfileLabelLayout profileLabel;
   /**
    * Private, so the root is reached through getRoot() rather than a field.
    */
   private final FrameLayout root;
   public final TabLayout tabLayout;
   public final Toolbar toolbar;
   public final ViewPager viewPager;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.loadingView, 1);
      sViewsWithIds.put(R.id.toolbar, 2);
      sViewsWithIds.put(R.id.profile_label, 3);
      sViewsWithIds.put(R.id.premium_toolbar_badge, 4);
      sViewsWithIds.put(R.id.tabLayout, 5);
      sViewsWithIds.put(R.id.viewpager, 6);
      sViewsWithIds.put(R.id.outer_unlock_tooltip, 7);
      sViewsWithIds.put(R.id.communicationsBar, 8);
      sViewsWithIds.put(R.id.bidirectionalAcceptBar, 9);
      sViewsWithIds.put(R.id.bidirectionalEnoughCardOverlay, 10);
      sViewsWithIds.put(R.id.bidirectionalEnoughCard, 11);
   }

   private ProfileActivityBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // Twelve slots: the root at 0 plus eleven mapped ids.
      Object[] views = mapBindings(component, view, 12, sIncludes, sViewsWithIds);
      // Each cast must match the view type in the layout for that id. A mismatch throws
      // ClassCastException here, while the binding is built.
      this.bidirectionalAcceptBar = (BidirectionalAcceptBar)views[9];
      this.bidirectionalEnoughCard = (BidirectionalEnoughCard)views[11];
      this.bidirectionalEnoughCardOverlay = (View)views[10];
      this.communicationsBar = (CommunicationsBar)views[8];
      this.loadingView = (LoadingView)views[1];
      this.root = (FrameLayout)views[0];
      // Clears the root's plain tag once it has been matched.
      this.root.setTag(null);
      this.outerUnlockTooltip = (BubbleTooltipView)views[7];
      this.premiumToolbarBadge = (ImageView)views[4];
      this.profileLabel = (ProfileLabelLayout)views[3];
      this.tabLayout = (TabLayout)views[5];
      this.toolbar = (Toolbar)views[2];
      this.viewPager = (ViewPager)views[6];
      this.setRootTag(view);
      synchronized(this) {
         // Written under the lock shared with hasPendingBindings() and executeBindings(), because a
         // non-volatile long write may be split across threads.
         this.mDirtyFlags = 1L;
      }

      // Schedules executeBindings(). hasPendingBindings() stays true until it has run.
      this.requestRebind();
   }

   public static ProfileActivityBinding bind(View view, android.databinding.DataBindingComponent component) {
      // For example, a view tagged with another layout's string, or with no tag, fails here and no
      // binding is created.
      if(!"layout/profile_activity_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ProfileActivityBinding(component, view);
      }
   }

   // Whether bindings are still pending.
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if(this.mDirtyFlags != 0L) {
            // The initial -1 and the 1 set in the constructor both mean pending. Only
            // executeBindings() writes 0.
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Sets the flag back to pending. requestRebind() runs after the lock is released.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so every variable id is rejected with false.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked (the superclass was given 0), so this always returns
      // false.
      return false;
   }

   // This layout has no bound expressions, so only the dirty flags are cleared.
   @Override
   protected final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
