/*
 * Abstract base view that holds a completion listener and a drawable. It maps relative positions
 * to pixel offsets that keep the drawable inside the view.
 */
package com.bribetra.dot.autocapture;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public abstract class OverlayView2 extends View implements Overlay {

    public OverlayListener listener;
    public Drawable drawable;

    public OverlayView2(Context context) {
        super(context);
    }

    /**
     * Requires setDrawableResource to have run first; with no drawable, this throws
     * NullPointerException.
     */
    public final Point toPixelPoint(PointF relativePoint) {
        final int drawableWidth;
        final int drawableHeight;

        if (drawable instanceof ShapeDrawable) {
            drawableWidth = (int) ((ShapeDrawable) drawable).getShape().getWidth();
            drawableHeight = (int) ((ShapeDrawable) drawable).getShape().getHeight();
        } else {
            drawableWidth = drawable.getIntrinsicWidth();
            drawableHeight = drawable.getIntrinsicHeight();
        }


        // The size is subtracted so that 0 puts the drawable at the left edge and 1 flush against
        // the right edge. For example, a view 1000 wide with a drawable 200 wide maps x 0.5 to
        // 400.
        final int pixelX = (int) (relativePoint.x * (getWidth() - drawableWidth));
        final int pixelY = (int) (relativePoint.y * (getHeight() - drawableHeight));

        return new Point(pixelX, pixelY);
    }

    @Override
    public final void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    /**
     * Loads drawable resource with given ID and makes it fully transparent.
     */
    public void setDrawableResource(int resId) {
        drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setAlpha(0);
    }

    public final Drawable getDrawable() {
        return drawable;
    }

    public final OverlayListener getListener() {
        return listener;
    }
}
