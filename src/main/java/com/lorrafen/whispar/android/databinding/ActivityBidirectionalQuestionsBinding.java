/*
 * Gives typed access to the views of the activity_bidirectional_questions layout: a loading view
 * at the root and two recycler views. bind() first checks the root's layout tag. The constructor
 * then has the data binding library walk the view tree once and fill an array by slot, and casts
 * each slot to its field. There are no variables or observable fields, so the only changing state
 * is mDirtyFlags. The constructor and invalidateAll() set it, and executeBindings() clears it,
 * each under the lock on this.
 */
package com.lorrafen.whispar.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.view.LoadingView;

public final class ActivityBidirectionalQuestionsBinding extends android.databinding.ViewDataBinding {
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the array built by mapBindings(). Slot 0 is left for the
    * root, so the two ids take slots 1 and 2.
    */
   private static final SparseIntArray sViewsWithIds;
   public final RecyclerView categoriesRecyclerView;
   private long mDirtyFlags = -1L;
   public final LoadingView loadingView;
   public final RecyclerView questionsRecyclerView;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.questions_recycler_view, 1);
      sViewsWithIds.put(R.id.categories_recycler_view, 2);
   }

   private ActivityBidirectionalQuestionsBinding(android.databinding.DataBindingComponent component, View view) {
      super(component, view, 0);
      // The 3 is the array length: the root at slot 0 plus the two mapped ids.
      Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
      this.categoriesRecyclerView = (RecyclerView)views[2];
      this.loadingView = (LoadingView)views[0];
      // The root's plain tag is cleared once matched, so it no longer carries the layout string
      // that bind() looks for.
      this.loadingView.setTag(null);
      this.questionsRecyclerView = (RecyclerView)views[1];
      this.setRootTag(view);
      synchronized(this) {
         // Written under the same lock that hasPendingBindings() and executeBindings() take,
         // because a plain long write need not be atomic across threads.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public static ActivityBidirectionalQuestionsBinding bind(View view, android.databinding.DataBindingComponent component) {
      // A view with no tag, or one from any other layout, fails this equals check and throws; a
      // missing tag shows up in the message as "null".
      if(!"layout/activity_bidirectional_questions_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityBidirectionalQuestionsBinding(component, view);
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
