/*
 * Immutable value pairing a PointFloat center with a float radius. The fields are public and
 * final, so the getters only expose them and the static of factory only wraps the constructor.
 */
package com.bribetra.dot.core.geometry;

/**
 * Circle with float radius and point center.
 */
public final class CircleFloat {

    public final PointFloat center;
    public final float radius;

    public CircleFloat(PointFloat center, float radius) {
        super();
        this.center = center;
        this.radius = radius;
    }

    public static CircleFloat of(PointFloat center, float radius) {
        return new CircleFloat(center, radius);
    }

    public PointFloat getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        // Multi-line text form with one field per line; a comma is also left after the radius
        // entry.
        return "CircleFloat{\n" +
                "center=" + center + ",\n" +
                "radius=" + radius + ",\n" +
                "}";
    }
}
