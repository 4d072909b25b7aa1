/*
 * Gives typed access to the message_banner_view layout: an icon and a message text inside a root
 * LinearLayout. It is created through inflate() or through bind() on a view tagged with this
 * layout. The constructor then maps the views by slot, marks bindings pending and asks for a
 * rebind. With no variables or observed fields, executeBindings() only resets the pending flag.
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

public final class MessageBannerViewBinding extends android.databinding.ViewDataBinding {
   public final ImageView bannerIcon;
   public final TextView bannerMessage;
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * banner_icon goes to slot 1 and banner_message to slot 2; slot 0 is the root.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   public final LinearLayout root;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.banner_icon, 1);
      sViewsWithIds.put(R.id.banner_message, 2);
   }

   private MessageBannerViewBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // Three slots: root, icon and message.
      Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
      this.bannerIcon = (ImageView)views[1];
      this.bannerMessage = (TextView)views[2];
      this.root = (LinearLayout)views[0];
      // The root's plain tag is cleared once it has been matched.
      this.root.setTag(null);
      this.setRootTag(view);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Schedules executeBindings(), which clears the flag set just above.
      this.requestRebind();
   }

   public static MessageBannerViewBinding bind(View view, android.databinding.DataBindingComponent component) {
      if(!"layout/message_banner_view_0".equals(view.getTag())) {
         // A view without this layout's tag, including one with no tag, throws instead of being
         // bound.
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new MessageBannerViewBinding(component, view);
      }
   }

   public static MessageBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The true attaches the banner to parent as part of inflation.
      return (MessageBannerViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.message_banner_view, parent, true, android.databinding.DataBindingUtil.getDefaultComponent());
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
         // Sets the pending flag back to 1. The rebind request follows after the lock is released.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables exist for this layout, so any variable id is rejected.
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
