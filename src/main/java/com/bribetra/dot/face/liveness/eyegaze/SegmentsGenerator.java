package com.bribetra.dot.face.liveness.eyegaze;

import java.util.List;

/**
 * Generates the segments that the eye-gaze liveness shows one after another.
 */
public interface SegmentsGenerator {

    List<Segment> generate(int segmentCount, int segmentDurationMillis);
}
