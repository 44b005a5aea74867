package app.border.delegate;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.border.BorderSpec;

/** One width and one colour on every side, square corners: a single stroked rectangle. */
public class UniformBorderDelegate extends BorderDelegate {
    public UniformBorderDelegate(BorderSpec spec) {
        super(spec);
    }

    @Override
    public void draw(Canvas canvas, RectF rect) {
        float w = spec.leftWidth;
        if (w <= 0) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setColor(spec.leftColor);
        canvas.drawRect(rect.left + w / 2, rect.top + w / 2, rect.right - w / 2, rect.bottom - w / 2, paint);
    }
}
