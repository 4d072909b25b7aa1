package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

/**
 * Typed references to a single tab view tagged "layout/main_navigation_bar_tab_0". Only bind and
 * inflate produce it.
 */
public final class MainNavigationBarTabBinding extends android.a.g {
   public final TextView badge;
   private static final android.a.g.b_2 sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   public final ImageView icon;
   public final TextView label;
   private long mDirtyFlags = -1L;
   public final LinearLayout root;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // badge is registered at 2 but declared first. The constructor goes by these indexes, not by
      // declaration order.
      ids.put(R.id.icon, 1);
      sViewsWithIds.put(R.id.badge, 2);
      sViewsWithIds.put(R.id.label, 3);
   }

   private MainNavigationBarTabBinding(android.a.d_2 component, View view) {
      super(component, view, 0);
      // 4 slots: the root at 0, then icon, badge and label at 1 to 3.
      Object[] views = a(component, view, 4, sIncludes, sViewsWithIds);
      this.badge = (TextView)views[2];
      this.root = (LinearLayout)views[0];
      this.root.setTag(null);
      this.icon = (ImageView)views[1];
      this.label = (TextView)views[3];
      this.a(view);
      synchronized(this) {
         // Taken under the lock on this, matching c() and b(), so a pending check never sees a
         // torn long.
         this.mDirtyFlags = 1L;
      }

      this.d();
   }

   public static MainNavigationBarTabBinding bind(View view, android.a.d_2 component) {
      if(!"layout/main_navigation_bar_tab_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new MainNavigationBarTabBinding(component, view);
      }
   }

   public static MainNavigationBarTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      return (MainNavigationBarTabBinding)android.a.e_2.a(inflater, R.layout.main_navigation_bar_tab, parent, true, android.a.e_2.a());
   }

   // Whether bindings are still pending.
   @Override
   public final boolean c() {
      synchronized(this) {
         boolean pending;
         // The initial -1 also counts as pending. Only b() sets the field to 0.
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
