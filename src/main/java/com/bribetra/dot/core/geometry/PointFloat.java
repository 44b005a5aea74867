package com.bribetra.dot.core.geometry;

/**
 * The point represents a point in the cartesian system with single-precision.
 *
 * @see PointDouble
 */
public final class PointFloat {

    public final float x;
    public final float y;

    public PointFloat(float x, float y) {
        super();
        this.x = x;
        this.y = y;
    }

    public static PointFloat of(float x, float y) {
        return new PointFloat(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "PointFloat{\n" +
                "x=" + x + ",\n" +
                "y=" + y + ",\n" +
                "}";
    }
}
