/*
 * Gives typed access to the profile_details layout: a scrolling root holding a profile header, an
 * audio player button, a not-active notice, an about text and an information container. Unlike
 * several sibling bindings, inflate() here passes false for attaching, so the caller must add the
 * returned root to a parent itself. bind() instead wraps an already inflated view once its layout
 * tag matches. The constructor maps the views into a six-slot array and marks bindings pending
 * until executeBindings() clears the flag.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButton;
import com.lorrafen.whispar.android.ui.profile.ProfileHeaderView;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsItemContainer;

public final class ProfileDetailsBinding extends android.databinding.ViewDataBinding {
   public final FloatingAudioPlayerButton fabAudioPlayer;
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the five child ids to slots 1 to 5, with the root at 0. For example, R.id.profile_about
    * maps to 4, so profileAbout is read from views[4].
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   public final TextView profileAbout;
   public final ScrollView root;
   public final ProfileHeaderView profileHeader;
   public final ProfileDetailsItemContainer profileInformation;
   public final TextView profileNotActive;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.profile_header, 1);
      sViewsWithIds.put(R.id.fab_audio_player, 2);
      sViewsWithIds.put(R.id.profile_not_active, 3);
      sViewsWithIds.put(R.id.profile_about, 4);
      sViewsWithIds.put(R.id.profile_information, 5);
   }

   private ProfileDetailsBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // Six slots: the root plus five mapped views.
      Object[] views = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
      this.fabAudioPlayer = (FloatingAudioPlayerButton)views[2];
      this.profileAbout = (TextView)views[4];
      this.root = (ScrollView)views[0];
      // The root's plain tag is cleared after matching.
      this.root.setTag(null);
      this.profileHeader = (ProfileHeaderView)views[1];
      this.profileInformation = (ProfileDetailsItemContainer)views[5];
      this.profileNotActive = (TextView)views[3];
      this.setRootTag(view);
      synchronized(this) {
         // Holding the lock keeps this write consistent with the reads in hasPendingBindings() and
         // the clear in executeBindings().
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public static ProfileDetailsBinding bind(View view, android.databinding.DataBindingComponent component) {
      // A null tag or another layout's tag throws here, and the message shows what was found.
      if(!"layout/profile_details_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ProfileDetailsBinding(component, view);
      }
   }

   public static ProfileDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The false leaves the inflated ScrollView unattached, although parent can still be used
      // when inflating.
      return (ProfileDetailsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.profile_details, parent, false, android.databinding.DataBindingUtil.getDefaultComponent());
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
         // Marks bindings pending again, then requests a rebind outside the lock.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables are declared, so any variable id returns false.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass was given 0 observable fields, so no field change is ever handled.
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
