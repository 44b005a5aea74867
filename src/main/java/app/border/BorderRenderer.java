/*
 * Draws a border on a Canvas by handing all work to one delegate chosen from a BorderSpec.
 * configure must run before any call except isReady: the delegate starts null, and only
 * BorderException is caught, so an unconfigured renderer throws NullPointerException. Draw, reset,
 * size and offset calls all forward to the current delegate and return 0 when it throws
 * BorderException.
 */
package app.border;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.border.delegate.BorderDelegate;
import app.border.delegate.PlainBorderDelegate;
import app.border.delegate.RoundedBorderDelegate;
import app.border.delegate.UniformBorderDelegate;

// 绘制边框
public class BorderRenderer {
    // 边框代理
    public BorderDelegate delegate;

    public void drawBorder(Canvas canvas, float x2, float y2) {
        try {
            // Draws into the rectangle from the origin to (x2, y2), for example (0,0)-(100,40).
            delegate.draw(canvas, new RectF(0, 0, x2, y2));
        } catch (BorderException ignore) {
        }
    }

    public void drawBorderRect(Canvas canvas, RectF rectF) {
        try {
            delegate.draw(canvas, rectF);
        } catch (BorderException ignore) {
        }
    }

    public void reset() {
        try {
            delegate.reset();
        } catch (BorderException ignore) {
        }
    }

    public int getBorderWidth() {
        try {
            return delegate.getBorderWidth();
        } catch (BorderException ignore) {
        }
        return 0;
    }

    public int getBorderHeight() {
        try {
            return delegate.getBorderHeight();
        } catch (BorderException ignore) {
        }
        return 0;
    }

    public boolean isReady() {
        try {
            // True once configure has set a delegate.
            return delegate != null ? true : false;
        } catch (BorderException ignore) {
        }
        return false;
    }

    // 配置
    public void configure(BorderSpec spec) {
        try {
            // Uniform needs equal widths and colors on all four sides and all radii zero; any
            // nonzero radius picks the rounded delegate, and the rest, such as widths 2, 2, 2, 4
            // with no radius, get the plain one. Each call replaces the previous delegate.
            if (spec.isUniform()) {
                delegate = new UniformBorderDelegate(spec);
            } else if (spec.hasRadius()) {
                delegate = new RoundedBorderDelegate(spec);
            } else {
                delegate = new PlainBorderDelegate(spec);
            }
        } catch (BorderException ignore) {
        }
    }

    public int getOffsetX() {
        try {
            return delegate.getOffsetX();
        } catch (BorderException ignore) {
        }
        return 0;
    }

    public int getOffsetY() {
        try {
            return delegate.getOffsetY();
        } catch (BorderException ignore) {
        }
        return 0;
    }
}
