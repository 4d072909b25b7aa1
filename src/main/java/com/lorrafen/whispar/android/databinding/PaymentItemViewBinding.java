/*
 * Gives typed access to the payment_item_view layout: an image, a title and a description inside a
 * root RelativeLayout. It is reached through inflate(), which inflates into and attaches to a
 * parent, or through bind() on a view carrying this layout's tag. The constructor reads each view
 * from a four-slot array filled by the data binding library and marks bindings pending. Since no
 * expressions are bound, the pending flag is the only state, and executeBindings() simply clears
 * it.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class PaymentItemViewBinding extends android.databinding.ViewDataBinding {
   public final TextView paymentItemDescription;
   public final ImageView paymentItemImage;
   public final TextView paymentItemTitle;
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the image, title and description ids to slots 1, 2 and 3. Slot 0 is the root, which is
    * why the root is read from views[0].
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   /**
    * Private, so the root is reached only through getRoot().
    */
   private final RelativeLayout root;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.payment_item_image, 1);
      sViewsWithIds.put(R.id.payment_item_title, 2);
      sViewsWithIds.put(R.id.payment_item_description, 3);
   }

   private PaymentItemViewBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // Four slots: the root plus three mapped views.
      Object[] views = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
      this.root = (RelativeLayout)views[0];
      // Clears the root's plain tag after it has served for matching.
      this.root.setTag(null);
      this.paymentItemDescription = (TextView)views[3];
      this.paymentItemImage = (ImageView)views[1];
      this.paymentItemTitle = (TextView)views[2];
      this.setRootTag(view);
      synchronized(this) {
         // Set inside the lock so that hasPendingBindings() reports pending until executeBindings()
         // runs.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public static PaymentItemViewBinding bind(View view, android.databinding.DataBindingComponent component) {
      // Only the exact payment_item_view tag passes; anything else, a null tag included, throws
      // with the tag in the message.
      if(!"layout/payment_item_view_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new PaymentItemViewBinding(component, view);
      }
   }

   public static PaymentItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The true attaches the inflated item to parent. The cast relies on the library returning
      // this layout's binding.
      return (PaymentItemViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.payment_item_view, parent, true, android.databinding.DataBindingUtil.getDefaultComponent());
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
      // No variables are declared, so every variable id returns false.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass tracks 0 observable fields, so a field change never requires a rebind.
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
