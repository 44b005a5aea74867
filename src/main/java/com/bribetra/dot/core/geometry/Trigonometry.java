package com.bribetra.dot.core.geometry;

/**
 * Class implementing several geometrical functions, e.g. creates shortened vector and translates it into a point at a
 * certain distance from another point.
 */
public final class Trigonometry {

    public static PointDouble createPoint(PointDouble startPoint, PointDouble endPoint, double distance) {
        return createPoint(startPoint, VectorDouble.of(startPoint, endPoint), distance);
    }

    public static PointDouble createPoint(PointDouble point, VectorDouble vector, double distance) {

        // The factor rescales the vector so the offset's magnitude equals distance, and a negative
        // distance points the other way. A zero magnitude makes the factor infinite or NaN.
        double factor = distance / vector.calculateMagnitude();

        return point.createPoint(VectorDouble.of(vector.getX() * factor, vector.getY() * factor));
    }

}
