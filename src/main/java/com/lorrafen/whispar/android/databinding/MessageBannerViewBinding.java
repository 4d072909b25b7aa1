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
 * Typed references to the icon and text of a layout tagged "layout/message_banner_view_0".
 */
public final class MessageBannerViewBinding extends android.a.g {
   public final ImageView bannerIcon;
   public final TextView bannerMessage;
   private static final android.a.g.b_2 sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   public final LinearLayout root;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // banner_icon takes index 1 and banner_message index 2. The casts below depend on these
      // exact numbers.
      ids.put(R.id.banner_icon, 1);
      sViewsWithIds.put(R.id.banner_message, 2);
   }

   private MessageBannerViewBinding(android.a.d_2 component, View view) {
      super(component, view, 0);
      // 3 slots: index 0 is the LinearLayout root, which has no id entry.
      Object[] views = a(component, view, 3, sIncludes, sViewsWithIds);
      this.bannerIcon = (ImageView)views[1];
      this.bannerMessage = (TextView)views[2];
      this.root = (LinearLayout)views[0];
      this.root.setTag(null);
      this.a(view);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.d();
   }

   public static MessageBannerViewBinding bind(View view, android.a.d_2 component) {
      // The tag must match exactly. The same view object with any other tag is rejected with a
      // RuntimeException.
      if(!"layout/message_banner_view_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new MessageBannerViewBinding(component, view);
      }
   }

   public static MessageBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The result is cast to this type, so a different binding coming back throws
      // ClassCastException here.
      return (MessageBannerViewBinding)android.a.e_2.a(inflater, R.layout.message_banner_view, parent, true, android.a.e_2.a());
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
