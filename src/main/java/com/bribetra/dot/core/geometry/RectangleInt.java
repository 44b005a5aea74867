/*
 * Immutable integer rectangle whose equality compares all four edges, as CaptureSettings.equals
 * relies on. contains treats it as half-open, so two rectangles that share an edge never both hold
 * the same point.
 */
package com.bribetra.dot.core.geometry;

import java.util.Objects;

public final class RectangleInt {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RectangleInt(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static RectangleInt of(int left, int top, int right, int bottom) {
        return new RectangleInt(left, top, right, bottom);
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int calculateWidth() {
        return right - left;
    }

    public int calculateHeight() {
        return bottom - top;
    }

    /** Left and top edges inside, right and bottom edges outside. */
    public boolean contains(PointInt point) {
        // For the rectangle (0, 0, 10, 10), the point (0, 0) is inside but (10, 5) is not.
        return point.getX() >= left && point.getX() < right && point.getY() >= top && point.getY() < bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RectangleInt)) return false;
        final RectangleInt rectangle = (RectangleInt) other;
        return left == rectangle.left && top == rectangle.top && right == rectangle.right && bottom == rectangle.bottom;
    }

    @Override
    public int hashCode() {
        // Hashes the same four edges that equals compares, so equal rectangles get equal hashes.
        return Objects.hash(left, top, right, bottom);
    }
}
