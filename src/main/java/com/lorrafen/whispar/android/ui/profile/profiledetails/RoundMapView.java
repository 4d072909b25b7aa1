/*
 * Map view whose children are drawn clipped to a rounded rectangle. onLayout records the view's
 * size in bounds. dispatchDraw clips the canvas to that rounded shape, draws the children, and
 * then restores the canvas state.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

public class RoundMapView extends MapView {

  RectF bounds = new RectF();
  /**
   * The radii are passed to Path.addRoundRect as pixels, so the visible rounding changes with
   * screen density.
   */
  private final int cornerRadiusX = 18;
  private final int cornerRadiusY = 18;

  public RoundMapView(Context context) {
    super(context);
  }

  public RoundMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundMapView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The bounds are in local coordinates, from (0,0) to the current size. dispatchDraw reads
    // them, so before the first layout the clip rectangle is empty.
    bounds.set(0f, 0f, getWidth(), getHeight());
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    final Path clippedChild = new Path();

    int checkpoint = canvas.save();

    // Clip the map content to a rounded rectangle.
    clippedChild.addRoundRect(
        bounds,
        cornerRadiusX, cornerRadiusY,
        Path.Direction.CW
    );

    canvas.clipPath(clippedChild);
    super.dispatchDraw(canvas);

    // Restoring to the saved count removes the clip, so drawing that happens after this view is
    // not affected.
    canvas.restoreToCount(checkpoint);
  }
}
