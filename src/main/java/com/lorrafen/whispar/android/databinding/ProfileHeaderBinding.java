/*
 * Gives typed access to the profile_header layout: a profile image, an audio progress view, a
 * profile label and a premium badge inside a root FrameLayout. inflate() inflates the header and
 * attaches it to a parent, and bind() wraps an existing view after checking its layout tag. The
 * constructor reads the views from a five-slot array built by the data binding library, sets
 * mDirtyFlags and requests a rebind. With no bound expressions, executeBindings() only clears that
 * flag.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView;
import com.lorrafen.whispar.android.ui.profile.ProfileLabelLayout;
import com.lorrafen.whispar.android.ui.profile.image.ProfileImageView;

public final class ProfileHeaderBinding extends android.databinding.ViewDataBinding {
   public final AudioProgressView audioProgress;
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the four child ids to slots 1 to 4, with the root at 0. For example,
    * R.id.profile_premium_badge maps to 4 and is read as views[4].
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   public final ProfileImageView mainProfileImage;
   public final ProfileLabelLayout profileLabel;
   public final ImageView profilePremiumBadge;
   /**
    * Private, so the root is reached through getRoot().
    */
   private final FrameLayout root;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.main_profile_image, 1);
      sViewsWithIds.put(R.id.audio_progress, 2);
      sViewsWithIds.put(R.id.profile_label, 3);
      sViewsWithIds.put(R.id.profile_premium_badge, 4);
   }

   private ProfileHeaderBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // Five slots: the root plus the four mapped views.
      Object[] views = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
      this.audioProgress = (AudioProgressView)views[2];
      this.mainProfileImage = (ProfileImageView)views[1];
      this.root = (FrameLayout)views[0];
      // The root's plain tag is cleared once it has been matched.
      this.root.setTag(null);
      this.profileLabel = (ProfileLabelLayout)views[3];
      this.profilePremiumBadge = (ImageView)views[4];
      this.setRootTag(view);
      synchronized(this) {
         // A nonzero value marks bindings as pending. It is taken under the same lock as
         // hasPendingBindings() and executeBindings(), so the long is read and written whole.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public static ProfileHeaderBinding bind(View view, android.databinding.DataBindingComponent component) {
      // Only the exact profile_header tag passes. A null tag or another layout's tag throws with
      // the tag in the message.
      if(!"layout/profile_header_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ProfileHeaderBinding(component, view);
      }
   }

   public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The true attaches the inflated header to parent. The cast expects the library to return
      // this layout's binding.
      return (ProfileHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.profile_header, parent, true, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   // Whether bindings are still pending.
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if(this.mDirtyFlags != 0L) {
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
         // Puts the flag back to pending and requests a rebind once the lock is released.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // This layout declares no variables, so any variable id is rejected with false.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass was given 0 observable fields, so a field change never leads to a rebind.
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
