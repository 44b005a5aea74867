/*
 * Holds a named, addressed segment whose start and end coordinates sit in four plain double fields
 * with getters and setters. RouteResult overrides the start accessors to use its own fields. For
 * that reason, code should go through the getters rather than read startLat or startLng directly.
 */
package app.directions;

import java.io.Serializable;

public class RoutePoints implements Serializable {
    public String name;
    public String address;
    /**
     * All four coordinates default to 0.0 until set.
     */
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (PointException e) {
        }
    }

    public void setAddress(String address) {
        try {
            this.address = address;
        } catch (PointException e) {
        }
    }

    public void setOrder(int order) {}

    public void setIndex(int index) {}

    public void setEndLat(double endLat) {
        try {
            this.endLat = endLat;
        } catch (PointException e) {
        }
    }

    public void setEndLng(double endLng) {
        try {
            this.endLng = endLng;
        } catch (PointException e) {
        }
    }

    public void setStartLat(double startLat) {
        try {
            this.startLat = startLat;
        } catch (PointException e) {
        }
    }

    public void setStartLng(double startLng) {
        try {
            this.startLng = startLng;
        } catch (PointException e) {
        }
    }
}
