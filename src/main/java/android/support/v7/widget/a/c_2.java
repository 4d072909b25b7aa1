/*
 * Provides three ItemTouchUIUtil strategies for drawing a RecyclerView item while it is moved by
 * dx and dy. a_2 hides the real view on selection and paints it onto the canvas itself: in onDraw
 * for most action states, but in onDrawOver when actionState is 2, so it lands above the other
 * children. b_2 moves the view itself through its translation properties and resets them in
 * clearView. c_3 extends b_2 and, for an active view, sets its elevation to one more than the
 * highest sibling's. It keeps the old elevation in a view tag, and clearView restores that value
 * and removes the tag.
 */
package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class c_2
{
    static final class a_2
            implements android.support.v7.widget.helper.ItemTouchUIUtil
    {
        /**
         * save and restore keep the translation from affecting whatever is drawn on the canvas
         * afterwards.
         */
        private static void a(Canvas canvas, RecyclerView recyclerView, View view, float dx, float dy)
        {
            canvas.save();
            canvas.translate(dx, dy);
            recyclerView.drawChild(canvas, view, 0L);
            canvas.restore();
        }

        @Override
        public final void clearView(View view)
        {
            // 0 is View.VISIBLE, which undoes the hiding done in onSelected.
            view.setVisibility(0);
        }

        @Override
        public final void onSelected(View view)
        {
            // 4 is View.INVISIBLE; the item is then shown only through the manual drawChild copy
            // painted by a.
            view.setVisibility(4);
        }

        @Override
        public final void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dx, float dy, int actionState, boolean isActive)
        {
            // onDraw and onDrawOver split on the same test, so each frame paints the copy exactly
            // once.
            if (actionState != 2)
                a(canvas, recyclerView, view, dx, dy);
        }

        @Override
        public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dx, float dy, int actionState, boolean isActive)
        {
            if (actionState == 2)
                a(canvas, recyclerView, view, dx, dy);
        }
    }

    static class b_2
            implements android.support.v7.widget.helper.ItemTouchUIUtil
    {
        @Override
        public void clearView(View view)
        {
            ViewCompat.setTranslationX(view, 0.0F);
            ViewCompat.setTranslationY(view, 0.0F);
        }

        /**
         * Nothing to do on selection, because this strategy moves the view itself instead of
         * repainting it.
         */
        @Override
        public final void onSelected(View view)
        {
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dx, float dy, int actionState, boolean isActive)
        {
            // Moves the view by the offsets given for this frame; clearView sets both back to
            // zero.
            ViewCompat.setTranslationX(view, dx);
            ViewCompat.setTranslationY(view, dy);
        }

        @Override
        public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dx, float dy, int actionState, boolean isActive)
        {
        }
    }

    static final class c_3 extends c_2.b_2
    {
        @Override
        public final void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dx, float dy, int actionState, boolean isActive)
        {
            Float previousElevation;
            // Lift the active view above all its siblings, remembering its original elevation
            if ((isActive) && (view.getTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation) == null))
            {
                // The tag check above makes this run once per selection, so later frames do not
                // keep raising the elevation.
                previousElevation = Float.valueOf(ViewCompat.getElevation(view));
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0.0F;
                // The view itself is skipped. For example, with siblings at 2 and 6 the view gets
                // 7; with no other children it gets 1.
                for (int i = 0; i < childCount; i++)
                {
                    View child = recyclerView.getChildAt(i);
                    if ((child != view) && (ViewCompat.getElevation(child) > maxElevation))
                        maxElevation = ViewCompat.getElevation(child);
                }
                ViewCompat.setElevation(view, 1.0F + maxElevation);
                view.setTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation, previousElevation);
            }
            super.onDraw(canvas, recyclerView, view, dx, dy, actionState, isActive);
        }

        @Override
        public final void clearView(View view)
        {
            Object tag = view.getTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation);
            if ((tag != null) && ((tag instanceof Float)))
                ViewCompat.setElevation(view, ((Float) tag).floatValue());
            // The tag is cleared so the next selection records a fresh previous elevation.
            view.setTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
