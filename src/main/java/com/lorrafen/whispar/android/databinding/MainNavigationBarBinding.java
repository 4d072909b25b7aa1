/*
 * Gives typed access to the main_navigation_bar layout: a root LinearLayout holding four
 * MainNavigationBarTab views. Instances come from inflate(), which inflates the layout through the
 * data binding library and attaches it to the given parent, or from bind() on an already inflated
 * view whose tag names this layout. The constructor maps the views into a five-slot array, casts
 * each tab out of it and sets mDirtyFlags. Only executeBindings() clears that flag.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.main.MainNavigationBarTab;

public final class MainNavigationBarBinding extends android.databinding.ViewDataBinding {
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the four tab ids to slots 1 to 4, with slot 0 left for the root. For example,
    * R.id.tabSettings maps to 4 and is read back as views[4].
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   /**
    * Kept private, so callers reach the root through getRoot() rather than through a field.
    */
   private final LinearLayout root;
   public final MainNavigationBarTab tabMyProfile;
   public final MainNavigationBarTab tabSettings;
   public final MainNavigationBarTab tabSuggestions;
   public final MainNavigationBarTab tabWhispars;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.tabWhispars, 1);
      sViewsWithIds.put(R.id.tabSuggestions, 2);
      sViewsWithIds.put(R.id.tabMyProfile, 3);
      sViewsWithIds.put(R.id.tabSettings, 4);
   }

   private MainNavigationBarBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // Five slots: the root plus the four tabs.
      Object[] views = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
      this.root = (LinearLayout)views[0];
      // Clears the root's plain tag after it has been matched.
      this.root.setTag(null);
      this.tabMyProfile = (MainNavigationBarTab)views[3];
      this.tabSettings = (MainNavigationBarTab)views[4];
      this.tabSuggestions = (MainNavigationBarTab)views[2];
      this.tabWhispars = (MainNavigationBarTab)views[1];
      this.setRootTag(view);
      synchronized(this) {
         // Any nonzero value marks bindings as pending. It stays 1 until executeBindings() clears
         // it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public static MainNavigationBarBinding bind(View view, android.databinding.DataBindingComponent component) {
      // A missing tag or another layout's tag throws here; the message shows the tag that was
      // found.
      if(!"layout/main_navigation_bar_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new MainNavigationBarBinding(component, view);
      }
   }

   public static MainNavigationBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The true attaches the inflated bar to parent. The cast assumes the library returns this
      // layout's binding class, and throws ClassCastException otherwise.
      return (MainNavigationBarBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_navigation_bar, parent, true, android.databinding.DataBindingUtil.getDefaultComponent());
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
         // Marks everything pending again, and requestRebind() then runs outside the lock.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // This layout declares no variables, so any variable id returns false.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked (the superclass was given 0), so nothing here triggers a
      // rebind.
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
