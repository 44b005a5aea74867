/*
 * Holds the frame count, duration and frame rate, plus a list of intervals where face presence was
 * interrupted. Each interval carries its own frame count, duration and critical flag. The static
 * `create` methods only call the constructors, and each `toString` prints every field on its own
 * line.
 */
package com.bribetra.dot.autocapture;

import java.util.ArrayList;
import java.util.List;

public final class Statistics {
    public final int frameCount;

    public final long durationMillis;

    public final double fps;

    /**
     * The caller's list is stored by reference, so later changes to that list show up here.
     */
    public final List<FacePresenceDiscontinuityInterval> facePresenceDiscontinuityIntervals;

    public Statistics(int frameCount, long durationMillis, double fps, ArrayList<FacePresenceDiscontinuityInterval> facePresenceDiscontinuityIntervals) {
        this.frameCount = frameCount;
        this.durationMillis = durationMillis;
        this.fps = fps;
        this.facePresenceDiscontinuityIntervals = facePresenceDiscontinuityIntervals;
    }

    public static Statistics create(int frameCount, long durationMillis, double fps, ArrayList<FacePresenceDiscontinuityInterval> facePresenceDiscontinuityIntervals) {
        return new Statistics(frameCount, durationMillis, fps, facePresenceDiscontinuityIntervals);
    }

    @Override
    public final String toString() {
        // Each field is followed by a comma and a newline, including the last one before the
        // closing brace. The interval list prints through its elements' own multi-line `toString`,
        // so the output nests.
        return "Statistics{" +
                "\n" +
                "frameCount=" + frameCount + "," +
                "\n" +
                "durationMillis=" + durationMillis + "," +
                "\n" +
                "fps=" + fps + "," +
                "\n" +
                "facePresenceDiscontinuityIntervals=" + facePresenceDiscontinuityIntervals + "," +
                "\n" +
                "}";
    }

    public static final class FacePresenceDiscontinuityInterval {

        public final int frameCount;

        public final long durationMillis;

        public final boolean critical;

        public FacePresenceDiscontinuityInterval(int frameCount, long durationMillis, boolean critical) {
            this.frameCount = frameCount;
            this.durationMillis = durationMillis;
            this.critical = critical;
        }

        public static FacePresenceDiscontinuityInterval create(int frameCount, long durationMillis, boolean critical) {
            return new FacePresenceDiscontinuityInterval(frameCount, durationMillis, critical);
        }

        @Override
        public final String toString() {
            // Uses the same layout as the outer `toString`, with a trailing comma after
            // `critical`.
            return "FacePresenceDiscontinuityInterval{" +
                    "\n" +
                    "frameCount=" + frameCount + "," +
                    "\n" +
                    "durationMillis=" + durationMillis + "," +
                    "\n" +
                    "critical=" + critical + "," +
                    "\n" +
                    "}";
        }
    }
}
