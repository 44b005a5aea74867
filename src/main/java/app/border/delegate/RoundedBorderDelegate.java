/*
 * Strokes one rounded outline around the rectangle, using the widest side width for every side and
 * the top colour throughout.
 */
package app.border.delegate;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.border.BorderSpec;

/** Rounded corners: the outline with the spec's four radii, stroked with the widest side in the top colour. */
public class RoundedBorderDelegate extends BorderDelegate {
    public RoundedBorderDelegate(BorderSpec spec) {
        super(spec);
    }

    @Override
    public void draw(Canvas canvas, RectF r) {
        float w = Math.max(Math.max(spec.leftWidth, spec.rightWidth), Math.max(spec.topWidth, spec.bottomWidth));
        if (w <= 0) return;
        // Path.addRoundRect takes an x and y radius for each corner, clockwise from top-left, so
        // each spec radius appears twice.
        float[] radii = {spec.topLeftRadius, spec.topLeftRadius, spec.topRightRadius, spec.topRightRadius,
                spec.bottomRightRadius, spec.bottomRightRadius, spec.bottomLeftRadius, spec.bottomLeftRadius};
        Path path = new Path();
        // The outline is inset by half the stroke so its outer edge meets the rectangle; for
        // example, w 4 on 0..100 strokes along 2..98.
        path.addRoundRect(new RectF(r.left + w / 2, r.top + w / 2, r.right - w / 2, r.bottom - w / 2), radii, Path.Direction.CW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setColor(spec.topColor);
        canvas.drawPath(path, paint);
    }
}
