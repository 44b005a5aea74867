/*
 * Draws a checkbox as a rounded square, made of a filled background, a stroked border inset by
 * half its width, and a six-point checkmark polygon. onLayout recomputes the rectangle, the corner
 * radius and the checkmark path from the view size. onDraw then paints background, border and
 * checkmark in that order. Check state is shown only through the checkmark paint: showChecked
 * restores indicatorColor, showUnchecked makes it transparent, and both request a redraw. None of
 * the setters invalidates, and the border width reaches the stroke only in updateBorderRect.
 */
package app.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class CheckboxView extends View {
    public final Paint backgroundPaint = new Paint();
    /**
     * Takes effect only when updateBorderRect copies it to borderPaint during layout.
     */
    public float borderWidth;
    public final Paint borderPaint;
    /**
     * Color that showChecked restores; kept by setIndicatorColor.
     */
    public int indicatorColor;
    public final Paint indicatorPaint;
    /**
     * Shared by background and border drawing, so both use the same inset rounded rectangle.
     */
    public final RectF borderRect;
    public final Path checkPath;
    public float cornerRadius;

    public CheckboxView(final Context context) {
        super(context);

        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);

        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        // Starts transparent, so the checkmark stays hidden until showChecked or setIndicatorColor
        // gives it a color.
        indicatorPaint.setColor(Color.TRANSPARENT);

        borderRect = new RectF();
        checkPath = new Path();
    }

    /**
     * Half the stroke width, because a stroke is centred on its path; a border of 4 is inset by 2
     * on each side and stays inside the view.
     */
    private float getBorderSquareSize() {
        try {
            return borderWidth / 2;
        } catch (CheckboxDrawException ex) {
            return 0;
        }
    }

    /**
     * All six points scale with width alone, so the check assumes a square view. At width 100 it
     * starts at (19, 56) and reaches its lowest point at (41, 75).
     */
    public final void updateCheckPath() {
        try {
            final float width = this.getWidth();

            this.checkPath.reset();

            this.checkPath.moveTo(width * 0.19f, width * 0.56f);
            this.checkPath.lineTo(width * 0.29f, width * 0.45f);
            this.checkPath.lineTo(width * 0.41f, width * 0.56f);
            this.checkPath.lineTo(width * 0.73f, width * 0.25f);
            this.checkPath.lineTo(width * 0.81f, width * 0.36f);
            this.checkPath.lineTo(width * 0.41f, width * 0.75f);
            this.checkPath.close();
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public final void updateBorderRect() {
        try {
            this.borderRect.set(0, 0, this.getWidth(), this.getHeight());
            this.borderRect.inset(this.getBorderSquareSize(), this.getBorderSquareSize());

            this.borderPaint.setStrokeWidth(this.borderWidth);
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }

    }

    public final void updateCornerRadius() {
        try {
            // A width of 32 gives a radius of 6.
            this.cornerRadius = this.getWidth() * 0.1875f;
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public final void drawBackground(final Canvas canvas) {
        try {
            canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public final void drawBorder(final Canvas canvas) {
        try {
            canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public final void drawCheckmark(final Canvas canvas) {
        try {
            canvas.drawPath(this.checkPath, this.indicatorPaint);
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public void showChecked() {
        try {
            this.indicatorPaint.setColor(indicatorColor);
            // Requests a redraw so onDraw runs with the new checkmark color.
            this.invalidate();
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public void showUnchecked() {
        try {
            this.indicatorPaint.setColor(Color.TRANSPARENT);
            this.invalidate();
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        try {
            // The border is stroked over the background's edge and the checkmark is drawn last, on
            // top of both.
            this.drawBackground(canvas);
            this.drawBorder(canvas);
            this.drawCheckmark(canvas);

        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        try {
            // Geometry is rebuilt on each layout because it all depends on the current width and
            // height.
            super.onLayout(changed, left, top, right, bottom);

            this.updateBorderRect();
            this.updateCornerRadius();
            this.updateCheckPath();

        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public void setBackgroundCheckColor(int color) {
        try {
            this.backgroundPaint.setColor(color);
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public void setCheckboxBorder(float borderWidth) {
        try {
            this.borderWidth = borderWidth;
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public void setCheckboxBorderColor(int borderColor) {
        try {
            this.borderPaint.setColor(borderColor);
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }

    public void setIndicatorColor(int color) {
        try {
            // Updates the live paint as well as indicatorColor, so the checkmark takes this color
            // at once, whatever the current state.
            this.indicatorPaint.setColor(color);
            indicatorColor = color;
        } catch (CheckboxDrawException ex) {
            //Nothing to do
        }
    }
}
