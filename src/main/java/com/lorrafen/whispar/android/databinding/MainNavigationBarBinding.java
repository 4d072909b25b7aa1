package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.main.MainNavigationBarTab;

/**
 * Typed references to the four tabs of a layout tagged "layout/main_navigation_bar_0". The root
 * stays private.
 */
public final class MainNavigationBarBinding extends android.a.g {
   private static final android.a.g.b_2 sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   private final LinearLayout root;
   public final MainNavigationBarTab tabMyProfile;
   public final MainNavigationBarTab tabSettings;
   public final MainNavigationBarTab tabSuggestions;
   public final MainNavigationBarTab tabWhispars;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Tab order in the ids does not need to match field order. Each field reads the index given
      // here, for example tabSettings from 4.
      ids.put(R.id.tabWhispars, 1);
      sViewsWithIds.put(R.id.tabSuggestions, 2);
      sViewsWithIds.put(R.id.tabMyProfile, 3);
      sViewsWithIds.put(R.id.tabSettings, 4);
   }

   private MainNavigationBarBinding(android.a.d_2 component, View view) {
      super(component, view, 0);
      // 5 slots: index 0 for the root plus the four tabs at 1 to 4.
      Object[] views = a(component, view, 5, sIncludes, sViewsWithIds);
      this.root = (LinearLayout)views[0];
      this.root.setTag(null);
      this.tabMyProfile = (MainNavigationBarTab)views[3];
      this.tabSettings = (MainNavigationBarTab)views[4];
      this.tabSuggestions = (MainNavigationBarTab)views[2];
      this.tabWhispars = (MainNavigationBarTab)views[1];
      this.a(view);
      synchronized(this) {
         // Any nonzero value marks bindings as pending. It stays 1 until b() clears it.
         this.mDirtyFlags = 1L;
      }

      this.d();
   }

   public static MainNavigationBarBinding bind(View view, android.a.d_2 component) {
      if(!"layout/main_navigation_bar_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new MainNavigationBarBinding(component, view);
      }
   }

   public static MainNavigationBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The cast throws ClassCastException if the call returns a binding of another type.
      return (MainNavigationBarBinding)android.a.e_2.a(inflater, R.layout.main_navigation_bar, parent, true, android.a.e_2.a());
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
