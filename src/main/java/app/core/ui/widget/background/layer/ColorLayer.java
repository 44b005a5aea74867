/*
 * Layer that fills the state's bounds with the state's solid color, inset by half the border width
 * on every side. update stores the color state and the bounds, and draw reads both, so update has
 * to run first.
 */
package app.core.ui.widget.background.layer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.core.ui.widget.background.BackgroundState;

@SuppressWarnings({"all", "RedundantSuppression"})
public class ColorLayer extends Layer {
    public BackgroundState.ColorState color;

    @Override
    public void draw(Canvas canvas) {
        try {
            paint.setAntiAlias(true);
            paint.setColor(color.value);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(getInnerBounds(), paint);
        } catch (LayerException e) {
        }
    }

    @Override
    public void update(BackgroundState state) {
        try {
            color = state.getColorState();
            bounds = state.getBounds();
        } catch (LayerException e) {
        }
    }

    // Example: bounds (0, 0, 100, 50) with borderWidth 4 give (2, 2, 98, 48). With the default
    // borderWidth of 0 the result matches bounds.
    public final RectF getInnerBounds() {
        try {
            return new RectF(bounds.left + borderWidth / 2,
                    bounds.top + borderWidth / 2,
                    bounds.right - borderWidth / 2,
                    bounds.bottom - borderWidth / 2);
        } catch (LayerException e) {
            return null;
        }
    }
}
