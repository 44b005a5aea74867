/*
 * Draws a dimmed overlay across the whole view with a rounded window cut out of its center, plus
 * four L-shaped corner marks around that window. The window's size is the normalized rectangle's
 * width and height scaled to the view, and it is always centered; the rectangle's left and top are
 * ignored. Both paths are rebuilt in onSizeChanged and only drawn in onDraw, so nothing appears
 * until the view has a size. The two apply methods switch the shared corner paint between
 * placeholder and candidate styles and request a redraw.
 */
package com.bribetra.dot.documentcapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.ui.R;

/**
 * {@link android.view.View} for view overlay and placeholder corner rectangle.
 */
public final class PlaceholderOverlayView extends View {

    /**
     * Only its width and height are used, as fractions of the view size, e.g. 0.8 by 0.5.
     */
    public final RectangleDouble normalizedRectangle;

    public final int placeholderColor;
    public final int candidateColor;

    public final float placeholderStrokeWidth;
    public final float candidateStrokeWidth;

    public final float cornerRadius;

    public final Path cornerPath;
    public final Paint cornerPaint;

    public final Path overlayPath;
    public final Paint overlayPaint;

    public PlaceholderOverlayView(Context context, RectangleDouble normalizedRectangle) {
        super(context);

        if (normalizedRectangle == null) {
            throw new IllegalArgumentException("'normalizedRectangle' must not be null");
        }

        this.normalizedRectangle = normalizedRectangle;

        placeholderColor = ContextCompat.getColor(getContext(), R.color.dot_placeholder);
        candidateColor = ContextCompat.getColor(getContext(), R.color.dot_placeholder_candidate_selection);

        // 3 dp converted to pixels by display density, e.g. 9 px at density 3.0.
        placeholderStrokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3f,
                getResources().getDisplayMetrics()
        );

        // The candidate stroke is a third thicker, about 4 dp.
        candidateStrokeWidth = placeholderStrokeWidth * 1.33f;

        // The same radius rounds both the corner marks, through CornerPathEffect, and the overlay
        // cutout, so the two curves match.
        cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24f,
                getResources().getDisplayMetrics()
        );

        cornerPath = new Path();
        // Must come after the color, stroke width and cornerRadius fields are set, because
        // createCornerPaint reads all three.
        cornerPaint = createCornerPaint();

        overlayPath = new Path();
        overlayPaint = createOverlayPaint();
    }

    private Paint createOverlayPaint() {

        Paint overlayPaint = new Paint();
        overlayPaint.setColor(
                ContextCompat.getColor(getContext(), R.color.dot_placeholder_overlay)
        );

        return overlayPaint;
    }

    private Paint createCornerPaint() {

        CornerPathEffect effect = new CornerPathEffect(cornerRadius);

        Paint cornerPaint = new Paint();

        cornerPaint.setColor(placeholderColor);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(placeholderStrokeWidth);
        cornerPaint.setStrokeCap(Paint.Cap.SQUARE);
        cornerPaint.setPathEffect(effect);
        cornerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        return cornerPaint;
    }

    /**
     * Draws the corners with the candidate selection color and the wider stroke.
     */
    public final void applyCandidateSelectionStyle() {
        // Changing the shared paint is enough; invalidate schedules onDraw, which uses it.
        cornerPaint.setColor(candidateColor);
        cornerPaint.setStrokeWidth(candidateStrokeWidth);
        invalidate();
    }

    /**
     * Draws the corners with the placeholder color and the default stroke.
     */
    public final void applyPlaceholderStyle() {
        // Restores the values createCornerPaint set at construction.
        cornerPaint.setColor(placeholderColor);
        cornerPaint.setStrokeWidth(placeholderStrokeWidth);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The overlay is drawn first so the corner marks sit on top of it.
        canvas.drawPath(overlayPath, overlayPaint);
        canvas.drawPath(cornerPath, cornerPaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        // Example: a 1000x800 view with a 0.8x0.5 rectangle gives 800x400, so the window spans
        // left 100, top 200, right 900, bottom 600.
        float absoluteWidth = (float) (normalizedRectangle.calculateWidth() * getWidth());
        float absoluteHeight = (float) (normalizedRectangle.calculateHeight() * getHeight());

        RectF absoluteRectangle = new RectF(
                (width - absoluteWidth) / 2,
                (height - absoluteHeight) / 2,
                (width + absoluteWidth) / 2,
                (height + absoluteHeight) / 2
        );

        cornerPath.reset();

        // Both arms of each mark are 24% of the window height, e.g. 96 px for a 400 px tall
        // window.
        final float cornerLength = absoluteRectangle.height() * 0.24f;

        // Each move-line-line triple draws one L from one edge through the corner to the other
        // edge; the marks go clockwise from top-left.
        cornerPath.moveTo(absoluteRectangle.left, absoluteRectangle.top + cornerLength);
        cornerPath.lineTo(absoluteRectangle.left, absoluteRectangle.top);
        cornerPath.lineTo(absoluteRectangle.left + cornerLength, absoluteRectangle.top);

        cornerPath.moveTo(absoluteRectangle.right - cornerLength, absoluteRectangle.top);
        cornerPath.lineTo(absoluteRectangle.right, absoluteRectangle.top);
        cornerPath.lineTo(absoluteRectangle.right, absoluteRectangle.top + cornerLength);

        cornerPath.moveTo(absoluteRectangle.right, absoluteRectangle.bottom - cornerLength);
        cornerPath.lineTo(absoluteRectangle.right, absoluteRectangle.bottom);
        cornerPath.lineTo(absoluteRectangle.right - cornerLength, absoluteRectangle.bottom);

        cornerPath.moveTo(absoluteRectangle.left + cornerLength, absoluteRectangle.bottom);
        cornerPath.lineTo(absoluteRectangle.left, absoluteRectangle.bottom);
        cornerPath.lineTo(absoluteRectangle.left, absoluteRectangle.bottom - cornerLength);

        overlayPath.reset();

        float widthFloat = getWidth();
        float heightFloat = getHeight();

        // The full-view rectangle winds clockwise and the rounded window counter-clockwise, so
        // under the default non-zero fill rule the window has winding zero and is left unpainted,
        // forming the hole.
        overlayPath.addRect(0, 0, widthFloat, heightFloat, Path.Direction.CW);
        overlayPath.addRoundRect(absoluteRectangle, this.cornerRadius, this.cornerRadius, Path.Direction.CCW);
    }

}
