/*
 * Stand-in for com.google.android.gms.maps.model.PolylineOptions (play-services-maps is not served here):
 * what a polyline is made of (points, width, color).
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only points, width and color; the public class also has add, geodesic and zIndex.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xff000000;

    public PolylineOptions addAll(Iterable<LatLng> values) {
        for (LatLng point : values) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float value) {
        width = value;
        return this;
    }

    public PolylineOptions color(int value) {
        color = value;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
