/*
 * Gives typed access to one contacts list row (item_whispar_contacts): its profile image, two
 * badges, name, creation time, text, icon, read dot and divider. A bind() call checks that the
 * given view carries this layout's tag. If it does, the constructor has the data binding library
 * map the row's views into an 11-slot array, casts each slot to its field and marks bindings
 * pending. There are no bound expressions, so executeBindings() only clears the dirty flag that
 * the constructor and invalidateAll() set.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.contactslist.ContactListCircleView;

public final class ItemWhisparContactsBinding extends android.databinding.ViewDataBinding {
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Id-to-slot table for mapBindings(), using slots 1 to 10 with slot 0 kept for the root. For
    * example, R.id.badge1 maps to 3, so badge1 is read from views[3].
    */
   private static final SparseIntArray sViewsWithIds;
   public final ImageView badge1;
   public final ImageView badge2;
   public final View bottomDivider;
   private long mDirtyFlags = -1L;
   public final TextView profileFirstName;
   public final ContactListCircleView profileImage;
   public final View readDot;
   public final RelativeLayout root;
   public final LinearLayout textGroup;
   public final TextView whisparCreatedAt;
   public final ImageView whisparIcon;
   public final TextView whisparText;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.profile_image, 1);
      sViewsWithIds.put(R.id.badge2, 2);
      sViewsWithIds.put(R.id.badge1, 3);
      sViewsWithIds.put(R.id.textGroup, 4);
      sViewsWithIds.put(R.id.read_dot, 5);
      sViewsWithIds.put(R.id.profile_first_name, 6);
      sViewsWithIds.put(R.id.whispar_created_at, 7);
      sViewsWithIds.put(R.id.whispar_text, 8);
      sViewsWithIds.put(R.id.bottom_divider, 9);
      sViewsWithIds.put(R.id.whispar_icon, 10);
   }

   private ItemWhisparContactsBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // 11 slots: the root at 0 plus the ten mapped ids.
      Object[] views = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
      this.badge1 = (ImageView)views[3];
      this.badge2 = (ImageView)views[2];
      this.bottomDivider = (View)views[9];
      this.profileFirstName = (TextView)views[6];
      this.profileImage = (ContactListCircleView)views[1];
      this.readDot = (View)views[5];
      this.textGroup = (LinearLayout)views[4];
      // Slot 0 holds the root of the mapped tree. Its plain tag is cleared after matching, so it
      // no longer carries the layout string.
      this.root = (RelativeLayout)views[0];
      this.root.setTag(null);
      this.whisparCreatedAt = (TextView)views[7];
      this.whisparIcon = (ImageView)views[10];
      this.whisparText = (TextView)views[8];
      this.setRootTag(view);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Asks the library to schedule executeBindings(). Until that runs, hasPendingBindings()
      // keeps returning true.
      this.requestRebind();
   }

   public static ItemWhisparContactsBinding bind(View view) {
      // Overload that supplies the component from
      // android.databinding.DataBindingUtil.getDefaultComponent().
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   public static ItemWhisparContactsBinding bind(View view, android.databinding.DataBindingComponent component) {
      // Any tag other than this exact layout string, including a missing one, throws before a
      // binding is built.
      if(!"layout/item_whispar_contacts_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemWhisparContactsBinding(component, view);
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
         // Restores the same pending value the constructor sets. requestRebind() is called after
         // the lock is released.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables are declared for this layout, so every variable id is rejected with false.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The 0 passed to the superclass means no observable fields are tracked, so no field change
      // ever calls for a rebind.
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
