package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

/**
 * Typed references to the label and info text of a layout tagged "layout/profile_details_item_0".
 */
public final class ProfileDetailsItemBinding extends android.a.g {
   public final LinearLayout root;
   public final TextView profileDetailsInfo;
   private static final android.a.g.b_2 sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   public final TextView profileDetailsLabel;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // The label is at 1 and the info at 2. Both are TextViews, so swapping the numbers would not
      // fail a cast, but it would exchange the two fields.
      ids.put(R.id.profile_details_label, 1);
      sViewsWithIds.put(R.id.profile_details_info, 2);
   }

   private ProfileDetailsItemBinding(android.a.d_2 component, View view) {
      super(component, view, 0);
      // 3 slots: the LinearLayout root at 0 and the two texts.
      Object[] views = a(component, view, 3, sIncludes, sViewsWithIds);
      this.root = (LinearLayout)views[0];
      this.root.setTag(null);
      this.profileDetailsInfo = (TextView)views[2];
      this.profileDetailsLabel = (TextView)views[1];
      this.a(view);
      synchronized(this) {
         // Set under the lock so that c() reports pending from construction until b() clears it.
         this.mDirtyFlags = 1L;
      }

      this.d();
   }

   public static ProfileDetailsItemBinding bind(View view, android.a.d_2 component) {
      if(!"layout/profile_details_item_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ProfileDetailsItemBinding(component, view);
      }
   }

   public static ProfileDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The cast to this type throws ClassCastException if another binding comes back.
      return (ProfileDetailsItemBinding)android.a.e_2.a(inflater, R.layout.profile_details_item, parent, true, android.a.e_2.a());
   }

   // Whether bindings are still pending.
   @Override
   public final boolean c() {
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

   // This layout has no bound expressions, so only the dirty flags are cleared.
   @Override
   protected final void b() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
