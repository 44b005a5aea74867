/*
 * Draws the auto-capture mask: a tint over the whole canvas and, once a radius is set, a stroked
 * circle outline. When enableCircle has been called, the tint also gets a see-through circular
 * hole. Callers set state through setRadius, setStayStillProgress and enableCircle. Each draw call
 * reads those fields and builds fresh Paint objects, so any change shows on the next redraw. With
 * no radius, only the plain tint is painted. Nothing in the class turns the hole off again once
 * enableCircle has run.
 */
package com.bribetra.dot.autocapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.face.R;

public final class CaptureOverlay extends OverlayLayer {

    public Context context;

    public final float strokeWidth;
    /**
     * Outline width used at full stay-still progress, 1.33 times the normal width; at density 2
     * the normal 3 dp is 6 px and this one about 7.98 px.
     */
    public final float strokeWidthStayStill;
    public Paint circlePaint;

    /**
     * Null until setRadius is called; draw treats null as no circle at all.
     */
    public Integer radius;
    public Integer stayStillProgress;

    public boolean showCircle;

    public CaptureOverlay(final Context context) {
        this.context = context;
        // 3 dp converted to pixels for the current screen density.
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.getResources().getDisplayMetrics());
        this.strokeWidthStayStill = this.strokeWidth * 1.33f;
    }

    private void drawBackgroundOverlay(final Canvas canvas, final Rect boundary, final boolean showCircle) {
        // paint the area around the circle
        final Paint backgroundOverlayPaint = new Paint();
        backgroundOverlayPaint.setColor(ContextCompat.getColor(context, R.color.dot_face_auto_capture_background_overlay));
        backgroundOverlayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        final Path path = new Path();
        // EVEN_ODD fill leaves the area covered by both the rectangle and the circle unpainted,
        // which is what cuts the hole out of the tint.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, canvas.getWidth(), canvas.getHeight(), Path.Direction.CW);

        // The boundary is only read here, so a null boundary is accepted whenever showCircle is
        // false.
        if (showCircle)
            path.addCircle(boundary.centerX(), boundary.centerY(), boundary.width() / 2, Path.Direction.CW);

        canvas.drawPath(path, backgroundOverlayPaint);
    }

    public void setRadius(final int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(final Canvas canvas) {
        if(radius != null) {
            // the board where the circle displays
            final Point origin = new Point(canvas.getWidth(), canvas.getHeight());

            // The box below reaches diameterPixels out from the canvas centre on each side, so its
            // width is twice the diameter: radius 100 on a 1080x1920 canvas gives diameterPixels
            // 200, the box 340,760 to 740,1160, and a hole of radius 200.
            final int diameterPixels = (int)(2f * radius);

            // bounds of the masking circle
            final Rect circle = new Rect(
                (origin.x - diameterPixels * 2)/2,
                (origin.y - diameterPixels * 2)/2,
                (origin.x + diameterPixels * 2)/2,
                (origin.y + diameterPixels * 2)/2
            );

            // A quarter of the stroke width, rounded, widens the outline box on every side, so the
            // outline is centred slightly outside the hole's edge.
            final int halfStroke = Math.round(strokeWidth/4f);
            final Rect outerCircle = new Rect(
                circle.left - halfStroke,
                circle.top - halfStroke,
                circle.right + halfStroke,
                circle.bottom + halfStroke
            );

            drawBackgroundOverlay(canvas, circle, showCircle);

            final int outerCircleColor;
            final float outerCircleStrokeWidth;

            // Only a progress of exactly 100 switches to the stay-still colour and thicker stroke;
            // null or any other value keeps the normal outline.
            if (stayStillProgress != null && stayStillProgress == 100) {
                outerCircleColor = R.color.dot_face_auto_capture_circle_outline_stay_still;
                outerCircleStrokeWidth = strokeWidthStayStill;
            } else {
                outerCircleColor = R.color.dot_face_auto_capture_circle_outline;
                outerCircleStrokeWidth = strokeWidth;
            }

            final int outerCircleColorInt = ContextCompat.getColor(context, outerCircleColor);

            circlePaint = new Paint();
            circlePaint.setColor(outerCircleColorInt);
            circlePaint.setStrokeWidth(outerCircleStrokeWidth);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            canvas.drawCircle(outerCircle.centerX(), outerCircle.centerY(), outerCircle.width()/2, circlePaint);
        } else {
            // background overlay only
            drawBackgroundOverlay(canvas, null, false);
        }
    }

    public void setStayStillProgress(final Integer stayStillProgress) {
        this.stayStillProgress = stayStillProgress;
    }

    public void enableCircle() {
        showCircle = true;
    }


}
