package app.bitmap.cache;

import android.view.View;
import android.view.ViewGroup;

import app.ui.widget.PositionedComponent;

/** Places the children of the app's layouts: at given bounds, or each at its own absolute position. */
public final class FlexLayoutHelper {

    private FlexLayoutHelper() {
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
