package com.bribetra.dot.core.geometry;

/**
 * Vector in the cartesian system with double-precision.
 */
public final class VectorDouble {

    public final double x;
    public final double y;

    public VectorDouble(double x, double y) {
        super();
        this.x = x;
        this.y = y;
    }

    public static VectorDouble of(double x, double y) {
        return new VectorDouble(x, y);
    }

    /**
     * Creates the vector leading from the start point to the end point.
     */
    public static VectorDouble of(PointDouble start, PointDouble end) {
        return of(end.getX() - start.getX(), end.getY() - start.getY());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double calculateMagnitude() {
        return Math.hypot(x, y);
    }

    @Override
    public String toString() {
        return "VectorDouble{\n" +
                "x=" + x + ",\n" +
                "y=" + y + ",\n" +
                "}";
    }
}
