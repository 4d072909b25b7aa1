/*
 * Gives typed access to the profile_details_map layout: a RoundMapView plus an information row
 * with text, inside a root FrameLayout. Only bind() is declared, so the view must already be
 * inflated and tagged with this layout. The constructor has the data binding library map the views
 * into a four-slot array, casts each one, and marks bindings pending until executeBindings()
 * clears the flag.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.profile.profiledetails.RoundMapView;

public final class ProfileDetailsMapBinding extends android.databinding.ViewDataBinding {
   public final RoundMapView mapView;
   public final LinearLayout mapViewInformation;
   public final TextView mapViewInformationText;
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * R.id.mapview maps to 1, mapview_information to 2 and mapview_information_text to 3, with slot
    * 0 left for the root.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   public final FrameLayout root;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.mapview, 1);
      sViewsWithIds.put(R.id.mapview_information, 2);
      sViewsWithIds.put(R.id.mapview_information_text, 3);
   }

   private ProfileDetailsMapBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // Four slots: the root plus three mapped views.
      Object[] views = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
      this.mapView = (RoundMapView)views[1];
      this.mapViewInformation = (LinearLayout)views[2];
      this.mapViewInformationText = (TextView)views[3];
      this.root = (FrameLayout)views[0];
      // Clears the root's plain tag after matching.
      this.root.setTag(null);
      this.setRootTag(view);
      synchronized(this) {
         // Written under the lock that hasPendingBindings() and executeBindings() also take.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public static ProfileDetailsMapBinding bind(View view, android.databinding.DataBindingComponent component) {
      // A view with no tag, or another layout's tag, fails this check and throws.
      if(!"layout/profile_details_map_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ProfileDetailsMapBinding(component, view);
      }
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
         // Marks bindings pending again; requestRebind() runs once the lock is released.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables exist here, so every variable id returns false.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
