/*
 * Immutable rectangle stored as four double edges, with width and height worked out from them.
 * Nothing puts the edges in order, so a rectangle built with right less than left reports a
 * negative width.
 */
package com.bribetra.dot.core.geometry;

/**
 * Rectangle given by its left, top, right and bottom edges with double-precision.
 */
public final class RectangleDouble {

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public RectangleDouble(double left, double top, double right, double bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static RectangleDouble of(double left, double top, double right, double bottom) {
        return new RectangleDouble(left, top, right, bottom);
    }

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }

    /**
     * Edges at 0.25 and 0.75 give a width of 0.5.
     */
    public double calculateWidth() {
        return right - left;
    }

    public double calculateHeight() {
        return bottom - top;
    }

    @Override
    public String toString() {
        // Prints each field on its own line, with a trailing comma before the closing brace.
        return "RectangleDouble{\n" +
                "left=" + left + ",\n" +
                "top=" + top + ",\n" +
                "right=" + right + ",\n" +
                "bottom=" + bottom + ",\n" +
                "}";
    }
}
