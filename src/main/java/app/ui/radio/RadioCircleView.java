/*
 * Draws a radio button as three concentric circles: a filled background disc, an anti-aliased
 * ring, and an inner dot whose color switches between the selected color and transparent. onLayout
 * works out the center, radii and stroke width from the view's size, and onDraw only reads those
 * fields, so nothing useful is drawn before the first layout. select and deselect just swap the
 * dot's paint color and ask for a redraw. setIndicatorColor stores the selected color and recolors
 * the ring at once, but a dot that is already selected keeps its old color until select runs
 * again.
 */
package app.ui.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

public class RadioCircleView extends View {

    public final Paint backgroundPaint;
    public final Paint strokePaint;
    public final Paint fillPaint;
    /**
     * The same PointF instance is updated in place by updateCenter and is never replaced.
     */
    public final PointF center;

    /**
     * Both radii are zero until onLayout runs; updateRadii gives the formulas.
     */
    public float outerRadius;
    public float innerRadius;
    /**
     * Color the dot takes on select; it stays 0 (fully transparent as an Android color int) until
     * setIndicatorColor is called.
     */
    public int selectedColor;

    public RadioCircleView(Context context) {
        super(context);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        // setFlags replaces the whole flag set, so anti-aliasing is the only flag on the ring
        // paint.
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        // The dot starts transparent, so an unselected button shows only the disc and ring.
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        center = new PointF();
    }

    // ---------------------------------------------------------------- measurement helpers

    public final void updateCenter() {
        try {
            center.x = getHalfWidth();
            // y comes from the height while x comes from the width, so a 40x60 view has its center
            // at (20, 30).
            center.y = getHeight() / 2f;
        } catch (PaintException ignored) {}
    }

    public final void updateStrokeWidth() {
        try {
            // The ring is 6% of the full width, for example 2.4 px on a 40 px view.
            strokePaint.setStrokeWidth(getWidth() * 0.06f);
        } catch (PaintException ignored) {}
    }

    public final float getHalfWidth() {
        try {
            // Float division keeps the half pixel, so a width of 41 gives 20.5.
            return getWidth() / 2f;
        } catch (PaintException ignored) { return 0f; }
    }

    public final void updateRadii() {
        try {
            // All sizes come from the width only. With width 40: half is 20, spacing is 1.2,
            // outerRadius is 18.8 and innerRadius is 12. The ring is stroked centered on
            // outerRadius, so half its 2.4 px width reaches exactly to 20, the edge of the view.
            float spacing = getHalfWidth() * 0.06f;
            outerRadius = getHalfWidth() - spacing;
            innerRadius = getHalfWidth() * 0.6f;
        } catch (PaintException ignored) {}
    }

    // ---------------------------------------------------------------- drawing helpers

    public final void drawBackground(Canvas canvas) {
        try {
            canvas.drawCircle(center.x, center.y, outerRadius, backgroundPaint);
        } catch (PaintException ignored) {}
    }

    public final void drawFill(Canvas canvas) {
        try {
            canvas.drawCircle(center.x, center.y, innerRadius, fillPaint);
        } catch (PaintException ignored) {}
    }

    public final void drawStroke(Canvas canvas) {
        try {
            canvas.drawCircle(center.x, center.y, outerRadius, strokePaint);
        } catch (PaintException ignored) {}
    }

    // ---------------------------------------------------------------- public draw API

    public void select() {
        try {
            fillPaint.setColor(selectedColor);
            // invalidate schedules onDraw, which is when the new dot color appears on screen.
            invalidate();
        } catch (PaintException ignored) {}
    }

    public void deselect() {
        try {
            fillPaint.setColor(Color.TRANSPARENT);
            invalidate();
        } catch (PaintException ignored) {}
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // The order sets the layering: the disc first, then the ring over its edge, then the
            // dot on top, well inside the ring.
            drawBackground(canvas);
            drawStroke(canvas);
            drawFill(canvas);
        } catch (PaintException ignored) {}
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            // getWidth and getHeight already hold the new bounds when onLayout runs. The three
            // update calls do not depend on one another.
            super.onLayout(changed, left, top, right, bottom);
            updateCenter();
            updateRadii();
            updateStrokeWidth();
        } catch (PaintException ignored) {}
    }

    // ---------------------------------------------------------------- setters

    public void setBackgroundRadioColor(int color) {
        try { backgroundPaint.setColor(color); } catch (PaintException ignored) {}
    }

    public void setIndicatorColor(int color) {
        try {
            // The ring takes the new color now. The dot picks it up only on the next select.
            selectedColor = color;
            strokePaint.setColor(color);
        } catch (PaintException ignored) {}
    }
}
