/*
 * Draws an outlined circle around a target point, once setTarget has supplied one, with a 1.5 dp
 * stroke in the tracking-circle colour.
 */
package com.bribetra.dot.autocapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.geometry.IntPoint;

import com.bribetra.dot.face.R;

public final class TrackingCircleOverlay extends OverlayLayer {
    public Paint paint = null;
    public IntPoint target;
    public int radius;

    public TrackingCircleOverlay(final Context context) {
        final float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.getResources().getDisplayMetrics());

        // outline paint of the tracking circle
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(ContextCompat.getColor(context, R.color.dot_face_auto_capture_tracking_circle_outline));
        this.paint.setStrokeWidth(strokeWidth);
    }

    public void setRadius(final int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(final Canvas canvas) {
        final IntPoint center = target;
        // Nothing is drawn while no target is set.
        if (center != null) {

            // The doubled value is passed as drawCircle's radius, so the drawn circle's radius is
            // twice the stored one: radius 40 draws a circle of radius 80 px around the target.
            final int diameter = radius * 2;
            canvas.drawCircle(center.getX(), target.getY(), diameter, this.paint);
        }
    }

    public void setTarget(final IntPoint target) {
        this.target = target;
    }
}
