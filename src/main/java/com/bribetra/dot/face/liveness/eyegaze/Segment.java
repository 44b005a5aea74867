/*
 * Immutable, serializable pair of a target corner and a duration in milliseconds that describes
 * one step of the check. Configurations hold a list of these, and RandomSegmentsGenerator creates
 * them.
 */
package com.bribetra.dot.face.liveness.eyegaze;

import java.io.Serializable;

/**
 * Represents a segment in eye gaze liveness check.
 */
public final class Segment implements Serializable {

    public final Corner targetCorner;
    public final int durationMillis;

    public Segment(final Corner targetCorner, final int durationMillis) {
        this.targetCorner = targetCorner;
        this.durationMillis = durationMillis;
    }

    public static Segment of(final Segment.Corner targetCorner, final int durationMillis) {
        return new Segment(targetCorner, durationMillis);
    }

    public int getDurationMillis() {
        return durationMillis;
    }

    public Corner getTargetCorner() {
        return targetCorner;
    }

    @Override
    public String toString() {
        return "Segment{" +
                "targetCorner=" + targetCorner +
                ", durationMillis=" + durationMillis +
                '}';
    }

    /**
     * RandomSegmentsGenerator draws from values(), so adding a constant widens its choices.
     */
    public enum Corner {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }
}
