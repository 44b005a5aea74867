/*
 * Paints each side as its own filled band just inside the rectangle's edge, in that side's colour,
 * and leaves out any side without width.
 */
package app.border.delegate;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.border.BorderSpec;

/** Square corners, each side with its own width and colour: one filled band a side. */
public class PlainBorderDelegate extends BorderDelegate {
    public PlainBorderDelegate(BorderSpec spec) {
        super(spec);
    }

    @Override
    public void draw(Canvas canvas, RectF r) {
        band(canvas, spec.topColor, spec.topWidth, r.left, r.top, r.right, r.top + spec.topWidth);
        band(canvas, spec.bottomColor, spec.bottomWidth, r.left, r.bottom - spec.bottomWidth, r.right, r.bottom);
        // Left and right run the full height and are drawn after top and bottom, so their colours
        // cover the corners.
        band(canvas, spec.leftColor, spec.leftWidth, r.left, r.top, r.left + spec.leftWidth, r.bottom);
        band(canvas, spec.rightColor, spec.rightWidth, r.right - spec.rightWidth, r.top, r.right, r.bottom);
    }

    private void band(Canvas canvas, int color, float width, float l, float t, float r, float b) {
        // A zero or negative width skips the side before its colour is set.
        if (width <= 0) return;
        paint.setColor(color);
        canvas.drawRect(l, t, r, b, paint);
    }
}
