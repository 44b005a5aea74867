/*
 * Draws a single drawable on an overlay at a position that toPixelPoint computes.
 * setDrawableResource wraps the drawable in a DrawableHolder, which tracks its position and alpha.
 * clear places it at the point for (0.5, 0.5). update moves it to a capture event's target and
 * later signals completion to the listener, and onDraw paints it at the holder's position.
 */
package com.bribetra.dot.autocapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;

import com.bribetra.dot.face.ui.DrawableHolder;

public final class InstructionOverlayView extends OverlayView2 {


    /**
     * Null until setDrawableResource runs. onDraw skips drawing while it is null, but clear and
     * update dereference it directly, so the resource must be set before either is called.
     */
    public DrawableHolder drawableHolder;


    public InstructionOverlayView(final Context context) {

        super(context);
    }

    @Override
    public final void setDrawableResource(final int drawableId) {

        super.setDrawableResource(drawableId);
        // Bounds at the intrinsic size put the drawable's top-left corner at the origin, so the
        // canvas translation in onDraw alone decides where it appears.
        getDrawable().setBounds(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        drawableHolder = DrawableHolder.of(getDrawable());
    }


    @Override
    public final void clear() {

        Point newPosition = toPixelPoint(new PointF(0.5f, 0.5f));

        drawableHolder.setX(newPosition.x);
        drawableHolder.setY(newPosition.y);
        drawableHolder.setAlpha(255);

        invalidate();
    }

    @Override
    public final void update(final CaptureEvent captureEvent) {

        Point newPosition = toPixelPoint(captureEvent.getTarget().getPoint());

        drawableHolder.setX(newPosition.x);
        drawableHolder.setY(newPosition.y);

        invalidate();

        // Completion is posted to run after the event's delay, not inside update. The listener is
        // looked up when the runnable runs and skipped if it is null by then.
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (getListener() != null) {
                    getListener().onComplete();
                }
            }
        }, captureEvent.getDelayMillis());
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        if (drawableHolder != null) {
            // Translating back after drawing restores the canvas origin for anything drawn
            // afterwards.
            canvas.translate(drawableHolder.getX(), drawableHolder.getY());
            drawableHolder.getDrawable().draw(canvas);
            canvas.translate(-drawableHolder.getX(), -drawableHolder.getY());
        }
    }




}
