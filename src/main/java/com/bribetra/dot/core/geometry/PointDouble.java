package com.bribetra.dot.core.geometry;

/**
 * The point represents a point in the cartesian system with double-precision.
 *
 * @see PointFloat
 */

public final class PointDouble {

    public final double x;
    public final double y;

    public PointDouble(double x, double y) {
        super();
        this.x = x;
        this.y = y;
    }

    public static PointDouble of(double x, double y) {
        return new PointDouble(x, y);
    }

    /**
     * Creates new point by adding the vector in parameter.
     *
     * @param vector added vector
     *
     * @return created point
     */
    public PointDouble createPoint(VectorDouble vector) {
        return of(this.x + vector.getX(), this.y + vector.getY());
    }

    /**
     * Creates new point with flipped x axis.
     *
     * @return created point
     */
    public PointDouble flipHorizontally() {
        // Mirrors x around 0.5, which assumes normalized 0..1 coordinates; e.g. x 0.2 becomes 0.8
        // and y stays the same.
        return of(1 - this.x, this.y);
    }

    /**
     * @return X-axis coordinate of the point.
     */
    public double getX() {
        return x;
    }

    /**
     * @return Y-axis coordinate of the point.
     */
    public double getY() {
        return y;
    }

    /**
     * Creates new point with rebased coordinates to the new base rectangle.
     *
     * @param rectangle rectangle defining new base
     *
     * @return created point
     */
    public PointDouble rebaseTo(RectangleDouble rectangle) {
        // Maps the rectangle's left and top to 0 and its right and bottom to 1; e.g. x 0.3 with
        // left 0.2 and width 0.5 gives 0.2. A zero width or height yields infinite or NaN
        // coordinates.
        return of(
                (this.x - rectangle.getLeft()) / rectangle.calculateWidth(),
                (this.y - rectangle.getTop()) / rectangle.calculateHeight()
        );
    }

    @Override
    public String toString() {
        return "PointDouble{\n" +
                "x=" + x + ",\n" +
                "y=" + y + ",\n" +
                "}";
    }

}
