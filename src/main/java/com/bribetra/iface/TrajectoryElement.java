/*
 * Holds one trajectory point as built by Track.getTrajectory: a bounding box and the time read
 * with it, both in public mutable fields.
 */
package com.bribetra.iface;

import app.geometry.FloatBox;

public class TrajectoryElement {
    public FloatBox boundingBox;
    public long time;

    public TrajectoryElement(final FloatBox boundingBox, final long time) {
        this.boundingBox = boundingBox;
        this.time = time;
    }

    public FloatBox getBoundingBox() {
        return boundingBox;
    }

    public long getTime() {
        return time;
    }
}
