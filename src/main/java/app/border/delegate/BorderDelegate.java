package app.border.delegate;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.border.BorderSpec;

/**
 * Draws the border that a BorderSpec describes inside a rectangle. The sizes follow BorderRenderer's callers:
 * border width and height are the left and top sides, offset X is top plus bottom and offset Y is left plus right.
 */
public abstract class BorderDelegate {
    public final BorderSpec spec;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderDelegate(BorderSpec spec) {
        this.spec = spec;
        reset();
    }

    public abstract void draw(Canvas canvas, RectF rect);

    /** Puts the paint back to the spec's state after a draw. */
    public void reset() {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(spec.topColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getBorderWidth() {
        return Math.round(spec.leftWidth);
    }

    public int getBorderHeight() {
        return Math.round(spec.topWidth);
    }

    public int getOffsetX() {
        return Math.round(spec.topWidth + spec.bottomWidth);
    }

    public int getOffsetY() {
        return Math.round(spec.leftWidth + spec.rightWidth);
    }
}
