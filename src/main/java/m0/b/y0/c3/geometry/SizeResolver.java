package m0.b.y0.c3.geometry;

import android.view.View;
import android.view.ViewParent;

import app.bitmap.cache.ActivityUtils;
import app.border.BorderRenderer;
import app.views.tags.ViewTag;

/**
 * Works out a widget's padding from the four values that its StyleListener.onStyle hands on (setSpecs,
 * in the order top, right, bottom, left): a plain number is dp, a number ending in '%' is a share of the
 * parent's width. The result is a Frame as its callers read it: paddingTop is the left side, width the
 * top, height the right, paddingLeft the bottom, margin left plus right, spacing top plus bottom, and
 * visible whether any value was given.
 */
public final class SizeResolver {
    public final ViewTag primary;
    public final ViewTag fallback;
    public String top;
    public String right;
    public String bottom;
    public String left;

    public SizeResolver(ViewTag primary, ViewTag fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    public void setSpecs(String top, String right, String bottom, String left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    public Frame computeRect(ViewParent parent) {
        int width = parent instanceof View ? ((View) parent).getWidth() : 0;
        View view = parent instanceof View ? (View) parent : null;
        int l = toPixels(left, width, view);
        int t = toPixels(top, width, view);
        int r = toPixels(right, width, view);
        int b = toPixels(bottom, width, view);
        boolean given = isGiven(top) || isGiven(right) || isGiven(bottom) || isGiven(left);
        return new Frame(t, r, b, l, t + b, l + r, given);
    }

    /** As computeRect, with the border's widths added on each side. */
    public Frame computeRectWithMargins(ViewParent parent, BorderRenderer border) {
        Frame frame = computeRect(parent);
        if (border == null || !border.isReady()) {
            return frame;
        }
        int l = frame.getPaddingTop() + border.getBorderWidth();
        int t = frame.getWidth() + border.getBorderHeight();
        int r = frame.getHeight() + border.getOffsetY() - border.getBorderWidth();
        int b = frame.getPaddingLeft() + border.getOffsetX() - border.getBorderHeight();
        return new Frame(t, r, b, l, t + b, l + r, frame.isVisible());
    }

    static boolean isGiven(String value) {
        return value != null && !value.trim().isEmpty();
    }

    static int toPixels(String value, int parentWidth, View view) {
        if (!isGiven(value)) {
            return 0;
        }
        String text = value.trim();
        try {
            if (text.endsWith("%")) {
                float share = Float.parseFloat(text.substring(0, text.length() - 1).trim());
                return Math.round(parentWidth * share / 100f);
            }
            float dp = Float.parseFloat(text);
            return view == null ? Math.round(dp) : Math.round(ActivityUtils.toPixels(view.getContext(), dp));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
