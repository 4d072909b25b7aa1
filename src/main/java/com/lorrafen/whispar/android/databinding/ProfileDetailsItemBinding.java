/*
 * Gives typed access to the profile_details_item layout: a label and an info text inside a root
 * LinearLayout. inflate() creates it attached to a parent, and bind() wraps an existing view after
 * checking its layout tag. The constructor fills its fields from a three-slot array built by the
 * data binding library and sets the pending flag. That flag stays set until executeBindings(),
 * which has nothing to bind, resets it to 0.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class ProfileDetailsItemBinding extends android.databinding.ViewDataBinding {
   public final LinearLayout root;
   public final TextView profileDetailsInfo;
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * profile_details_label maps to slot 1 and profile_details_info to slot 2, so the label is read
    * from views[1]; slot 0 is the root.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   public final TextView profileDetailsLabel;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.profile_details_label, 1);
      sViewsWithIds.put(R.id.profile_details_info, 2);
   }

   private ProfileDetailsItemBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // Three slots: the root, the label and the info text.
      Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
      this.root = (LinearLayout)views[0];
      // Clears the root's plain tag once it has been matched.
      this.root.setTag(null);
      this.profileDetailsInfo = (TextView)views[2];
      this.profileDetailsLabel = (TextView)views[1];
      this.setRootTag(view);
      synchronized(this) {
         // Set under the lock so that hasPendingBindings() reports pending from construction until
         // executeBindings() clears it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public static ProfileDetailsItemBinding bind(View view, android.databinding.DataBindingComponent component) {
      // Any tag but this exact layout string, a missing one included, throws before construction.
      if(!"layout/profile_details_item_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ProfileDetailsItemBinding(component, view);
      }
   }

   public static ProfileDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The true attaches each inflated item to parent as part of inflation.
      return (ProfileDetailsItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.profile_details_item, parent, true, android.databinding.DataBindingUtil.getDefaultComponent());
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
         // Sets the flag back to pending, and the rebind request follows after the lock is
         // released.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables are declared for this layout, so every variable id is rejected.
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
