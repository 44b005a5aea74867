/*
 * Draws the state's gradient as a filled rectangle inset by half the border width, using the
 * gradient and bounds taken in update.
 */
package app.core.ui.widget.background.layer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.core.ui.widget.background.BackgroundState;

/** Fills the bounds with the state's gradient, top to bottom or left to right. */
public class GradientLayer extends Layer {
    public BackgroundState.GradientState gradient;

    @Override
    public void draw(Canvas canvas) {
        try {
            // Example: bounds from 0 to 100 with borderWidth 4 give an inner rectangle from 2 to
            // 98.
            RectF inner = new RectF(bounds.left + borderWidth / 2, bounds.top + borderWidth / 2,
                    bounds.right - borderWidth / 2, bounds.bottom - borderWidth / 2);
            boolean vertical = gradient.gradient == BackgroundState.GradientState.BackgroundGradient.VERTICAL;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            // Vertical runs from top to bottom along the left edge; any other direction runs from
            // left to right along the top.
            paint.setShader(new LinearGradient(inner.left, inner.top,
                    vertical ? inner.left : inner.right, vertical ? inner.bottom : inner.top,
                    gradient.startColor, gradient.endColor, Shader.TileMode.CLAMP));
            canvas.drawRect(inner, paint);
            // Cleared so that later draws with this paint do not reuse the gradient.
            paint.setShader(null);
        } catch (LayerException e) {
        }
    }

    @Override
    public void update(BackgroundState state) {
        try {
            // Holds the state's own gradient object, so later colour changes show on the next draw
            // without another update.
            gradient = state.getGradientState();
            bounds = state.getBounds();
        } catch (LayerException e) {
        }
    }
}
