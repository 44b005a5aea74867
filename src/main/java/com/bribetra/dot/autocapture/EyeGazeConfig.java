/*
 * Serializable holder for eye-gaze liveness settings: the segment list, a minimum count of valid
 * segments and a proximity tolerance, copied from a liveness configuration by from().
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessConfiguration;
import com.bribetra.dot.face.liveness.eyegaze.Segment;

import java.io.Serializable;
import java.util.List;

public final class EyeGazeConfig implements Serializable {

    public List<Segment> segments;
    /**
     * The defaults of 4 and 0.5 apply only to instances not built through from(), which overwrites
     * both.
     */
    public int minValidSegmentCount = 4;
    public double proximityTolerance = 0.5;

    public static EyeGazeConfig from(final EyeGazeLivenessConfiguration configuration) {
        final EyeGazeConfig eyeGazeConfig = new EyeGazeConfig();
        eyeGazeConfig.segments = configuration.getSegments();
        eyeGazeConfig.minValidSegmentCount = configuration.getMinValidSegmentCount();
        eyeGazeConfig.proximityTolerance = configuration.getProximityTolerance();
        return eyeGazeConfig;
    }

    public int getMinValidSegmentCount() {
        return minValidSegmentCount;
    }

    public double getProximityTolerance() {
        return proximityTolerance;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder("Segments: ");

        // Segments must be non-null here. Every segment is followed by a comma, so two segments
        // print as "Segments: A, B, ".
        for (final Segment segment : segments) {
            stringBuilder.append(segment.toString());
            stringBuilder.append(", ");
        }

        return stringBuilder.toString();
    }
}
