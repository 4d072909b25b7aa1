/*
 * Static view-binding helpers for images, compound drawables, HTML text, visibility, margins and
 * layout gravity. Image loading goes through Picasso from a PicassoHolder, created on first use
 * and injected from ApplicationComponentHolder.component. That component must therefore be set
 * before any image binding runs.
 */
package com.lorrafen.whispar.android.binding;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewBindings {

    private static final Logger logger = LoggerFactory.getLogger(ViewBindings.class);

    private static PicassoHolder component;

    /**
     * Created on the first image call and reused afterwards; the constructor performs the
     * injection.
     */
    private static PicassoHolder getComponent() {
        if (component == null) {
            component = new PicassoHolder();
        }
        return component;
    }

    /**
     * For null, any pending Picasso request is cancelled before the image is cleared, so a late
     * load cannot refill a reused view.
     */
    public static void loadImageResource(ImageView imageView, Integer imageResource) {
        if (imageResource != null) {
            getComponent().picasso.load(imageResource).into(imageView, null);
        } else {
            getComponent().picasso.cancelRequest(imageView);
            imageView.setImageResource(0);
        }
    }

    public static void setStartDrawable(TextView textView, Integer drawableResource) {
        // 0 leaves the start slot empty; the other three slots are always cleared too.
        if (drawableResource == null) {
            drawableResource = 0;
        }

        textView.setCompoundDrawablesWithIntrinsicBounds(drawableResource, 0, 0, 0);
    }

    public static void setHtmlText(TextView textView, String htmlText) {
        // Null clears the text, because Html.fromHtml is only called on a non-null string.
        if (htmlText == null) {
            textView.setText(null);
        } else {
            textView.setText(Html.fromHtml(htmlText));
        }
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The cast requires MarginLayoutParams; the float is truncated, so 12.7 becomes a 12-pixel
     * margin and the other three margins are kept.
     */
    public static void setLeftMargin(View view, float leftValue) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins((int) leftValue, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public static void setRightMargin(View view, float rightValue) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, (int) rightValue, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Only Frame and Linear layout params carry gravity; other types are logged and left
     * unchanged, and null params fail at getClass.
     */
    public static void setLayoutGravity(View view, int gravity) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = gravity;
        } else {
            logger.warn("gravity not supported for {} class", layoutParams.getClass());
        }
        // Params are reapplied in every branch so the changed gravity triggers a new layout.
        view.setLayoutParams(layoutParams);
    }

    public final static class PicassoHolder {

        Picasso picasso;

        public PicassoHolder() {
            // Injection happens in the constructor, so picasso is set before getComponent returns
            // the holder.
            ApplicationComponentHolder.component.inject(this);
        }
    }
}
