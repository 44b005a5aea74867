package app.bitmap.cache;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.util.HashMap;

import app.ui.widget.PositionedComponent;

/** Places the children of the app's layouts: at given bounds, or each at its own absolute position. */
public final class FlexLayoutHelper {

    /** The extents that measureFlex works out. */
    public enum FlexSize { WIDTH, HEIGHT }

    private FlexLayoutHelper() {
    }

    /**
     * Measures the children of an absolute layout within the given size (a child of a scrolling panel has no
     * height bound) and gives the size that holds each of them at its position, paddings included.
     */
    public static HashMap<FlexSize, Float> measureFlex(ViewGroup parent, int widthSize, int heightSize,
            boolean childOfPanel) {
        int width = widthSize - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = heightSize - parent.getPaddingTop() - parent.getPaddingBottom();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.AT_MOST);
        int heightSpec = childOfPanel ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.AT_MOST);
        float right = 0;
        float bottom = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            child.measure(widthSpec, heightSpec);
            int left = 0;
            int top = 0;
            if (child instanceof PositionedComponent) {
                PositionedComponent positioned = (PositionedComponent) child;
                left = offset(positioned.getAleftPercentage(), positioned.getAleftFixed(), width);
                top = offset(positioned.getAtopPercentage(), positioned.getAtopFixed(), height);
            }
            right = Math.max(right, left + child.getMeasuredWidth());
            bottom = Math.max(bottom, top + child.getMeasuredHeight());
        }
        HashMap<FlexSize, Float> size = new HashMap<>();
        size.put(FlexSize.WIDTH, right + parent.getPaddingLeft() + parent.getPaddingRight());
        size.put(FlexSize.HEIGHT, bottom + parent.getPaddingTop() + parent.getPaddingBottom());
        return size;
    }

    public static void layoutChild(View child, int left, int top, int right, int bottom) {
        child.layout(left, top, right, bottom);
    }

    /**
     * Places each visible child at its measured size, at its left and top offsets inside the parent's padding:
     * a fixed offset in pixels when it has one, else a percentage of the parent's width (left) or height (top).
     */
    public static void layoutAbsolute(ViewGroup parent) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int left = parent.getPaddingLeft();
            int top = parent.getPaddingTop();
            if (child instanceof PositionedComponent) {
                PositionedComponent positioned = (PositionedComponent) child;
                left += offset(positioned.getAleftPercentage(), positioned.getAleftFixed(), width);
                top += offset(positioned.getAtopPercentage(), positioned.getAtopFixed(), height);
            }
            layoutChild(child, left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private static int offset(float percentage, float fixed, int size) {
        if (fixed >= 0) {
            return Math.round(fixed);
        }
        if (percentage >= 0) {
            return Math.round(size * percentage / 100f);
        }
        return 0;
    }
}
