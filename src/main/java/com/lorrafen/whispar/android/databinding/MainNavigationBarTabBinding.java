/*
 * Gives typed access to one navigation bar tab layout: an icon, a label and a badge text inside a
 * root LinearLayout. inflate() inflates the tab into a parent, while bind() wraps an existing view
 * after checking its layout tag. The constructor pulls the root and the three child views out of a
 * four-slot array built by the data binding library. The only mutable state is mDirtyFlags,
 * guarded by the lock on this, which records whether executeBindings() still has to run.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class MainNavigationBarTabBinding extends android.databinding.ViewDataBinding {
   public final TextView badge;
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps R.id.icon to 1, R.id.badge to 2 and R.id.label to 3, with slot 0 left for the root.
    */
   private static final SparseIntArray sViewsWithIds;
   public final ImageView icon;
   public final TextView label;
   private long mDirtyFlags = -1L;
   public final LinearLayout root;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.icon, 1);
      sViewsWithIds.put(R.id.badge, 2);
      sViewsWithIds.put(R.id.label, 3);
   }

   private MainNavigationBarTabBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // The array length 4 is the highest slot, 3, plus one.
      Object[] views = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
      this.badge = (TextView)views[2];
      this.root = (LinearLayout)views[0];
      // Clears the root's plain tag after matching, so it no longer holds the layout string.
      this.root.setTag(null);
      this.icon = (ImageView)views[1];
      this.label = (TextView)views[3];
      this.setRootTag(view);
      synchronized(this) {
         // Taken under the lock on this, matching hasPendingBindings() and executeBindings(), so a
         // pending check never sees a torn long.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public static MainNavigationBarTabBinding bind(View view, android.databinding.DataBindingComponent component) {
      // The check compares against this exact layout string, so a null tag or another layout's tag
      // throws.
      if(!"layout/main_navigation_bar_tab_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new MainNavigationBarTabBinding(component, view);
      }
   }

   public static MainNavigationBarTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The true attaches the inflated tab to parent. The cast expects the library to hand back
      // this layout's binding class.
      return (MainNavigationBarTabBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_navigation_bar_tab, parent, true, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   // Whether bindings are still pending.
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         // The initial -1 also counts as pending. Only executeBindings() sets the field to 0.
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
         // Marks bindings pending, then requests a rebind after the lock is released.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // With no variables declared, every variable id is refused with false.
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
