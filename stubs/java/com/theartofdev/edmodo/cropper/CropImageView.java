package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Stand-in for the image cropper library's CropImageView (not served by any registry here), with only
 * the members CropImageActivity uses. It loads the image from its Uri on a background thread, shows it
 * turned by the rotation, and reports the whole image as the crop rectangle in the image's own
 * (unrotated) pixels. The rotation is kept in the field mDegreesRotated, which the activity reads.
 */
public class CropImageView extends View {

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    private Bitmap mBitmap;
    private int mDegreesRotated;
    private boolean mShowProgressBar = true;
    private OnSetImageUriCompleteListener mListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowProgressBar(boolean showProgressBar) {
        mShowProgressBar = showProgressBar;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        mListener = listener;
    }

    public void setImageUriAsync(final Uri uri) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        error = new IllegalArgumentException("Not an image: " + uri);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            mBitmap = loaded;
                            mDegreesRotated = 0;
                            invalidate();
                        }
                        if (mListener != null) {
                            mListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        }).start();
    }

    public void rotateImage(int degrees) {
        mDegreesRotated = ((mDegreesRotated + degrees) % 360 + 360) % 360;
        invalidate();
    }

    public Rect getActualCropRectNoRotation() {
        return mBitmap == null ? null : new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        boolean turned = mDegreesRotated % 180 != 0;
        float w = turned ? mBitmap.getHeight() : mBitmap.getWidth();
        float h = turned ? mBitmap.getWidth() : mBitmap.getHeight();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.rotate(mDegreesRotated);
        canvas.scale(scale, scale);
        canvas.drawBitmap(mBitmap, -mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f, null);
        canvas.restore();
    }
}
