/*
 * A vertical LinearLayout that always measures itself at the pixel size held in pixelsWidth and
 * pixelsHeight, whatever size the parent offers. Callers set that size through the setters. On
 * each pass, onMeasure clears the background and then passes fixed EXACTLY specs to LinearLayout,
 * so the children are measured inside that box. Drawing, layout and measuring each swallow
 * TableRuntimeException.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import app.archive.RandomSource;

public class FixedSizeLinearLayout
        extends LinearLayout {
    /**
     * Both sizes start at 0, so a layout measured before the setters run comes out 0 by 0.
     */
    public int pixelsHeight;
    public int pixelsWidth;

    public FixedSizeLinearLayout(final Context context) {
        super(context);
        // 1 is LinearLayout.VERTICAL, so children stack from top to bottom.
        setOrientation(1);
        // Without this, a ViewGroup skips onDraw by default.
        setWillNotDraw(false);
    }

    public final void clearBackground() {
        try {
            setBackground(null);
        } catch (TableRuntimeException ex) {
        }
    }

    public int getPixelsHeight() {
        return this.pixelsHeight;
    }

    public int getPixelsWidth() {
        return this.pixelsWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (TableRuntimeException ex) {
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            super.onLayout(changed, left, top, right, bottom);
        } catch (TableRuntimeException ex) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The background is dropped on every measure pass, so a background set earlier does
            // not survive the next measure.
            clearBackground();
            final int mode = MeasureSpec.getMode(widthMeasureSpec);
            final int mode2 = MeasureSpec.getMode(heightMeasureSpec);
            final int size = MeasureSpec.getSize(widthMeasureSpec);
            final int size2 = MeasureSpec.getSize(heightMeasureSpec);
            ComponentUtils.flagName(mode);
            ComponentUtils.flagName(mode2);

            // The layout always takes the configured pixel size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(this.pixelsWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(this.pixelsHeight, MeasureSpec.EXACTLY));
        } catch (TableRuntimeException ex) {
        }
    }

    /**
     * Only stores the value and does not request a new layout, so a changed size takes effect from
     * the next measure pass.
     */
    public void setPixelsHeight(final int pixelsHeight) {
        try {
            this.pixelsHeight = pixelsHeight;
        } catch (TableRuntimeException ex) {
        }
    }

    public void setPixelsWidth(final int pixelsWidth) {
        try {
            this.pixelsWidth = pixelsWidth;
        } catch (TableRuntimeException ex) {
        }
    }

    @Override
    public void setTag(final Object o) {
        try {
            // The stored tag is a String made of the object's string form, or the text null,
            // followed by a random int. getTag therefore never returns o itself, and repeated
            // calls with the same o can give different tags.
            super.setTag(o + String.valueOf(RandomSource.getInstance().nextInt()));
        } catch (TableRuntimeException ex) {
        }
    }
}
