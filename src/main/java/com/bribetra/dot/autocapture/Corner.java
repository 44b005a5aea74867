package com.bribetra.dot.autocapture;

import android.graphics.PointF;

/**
 * Corners of the unit square ({@code (0,0)} to {@code (1,1)}).
 */
public enum Corner {
    /**
     * y grows downward: top corners have y = 0 and bottom corners y = 1.
     */
    TOP_LEFT(0, 0),
    TOP_RIGHT(1, 0),
    BOTTOM_LEFT(0, 1),
    BOTTOM_RIGHT(1, 1);

    public PointF point;

    Corner(final float x, final float y) {
        this.point = new PointF(x, y);
    }

    /**
     * Returns the shared PointF itself, so changing it alters the corner for every caller.
     */
    public final PointF getPoint() {
        return point;
    }
}
