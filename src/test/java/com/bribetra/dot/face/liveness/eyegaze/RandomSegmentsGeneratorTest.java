/*
 * Runs the random generator 50 times and checks each list's size, each segment's duration, and
 * that every corner differs from the corners of the two segments before it.
 */
package com.bribetra.dot.face.liveness.eyegaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import org.junit.Test;

/** The eye-gaze segments: 8 of 800 ms, no corner repeated within three. */
public class RandomSegmentsGeneratorTest {

    @Test
    public void noCornerRepeatsWithinThreeSegments() {
        SegmentsGenerator generator = new RandomSegmentsGenerator();
        for (int run = 0; run < 50; run++) {
            List<Segment> segments = generator.generate(8, 800);
            assertEquals(8, segments.size());
            for (int i = 0; i < segments.size(); i++) {
                assertEquals(800, segments.get(i).getDurationMillis());
                // j starts at i − 2, clamped at 0, so segment 5 is compared with segments 3 and 4,
                // and segment 0 with none.
                for (int j = Math.max(0, i - 2); j < i; j++) {
                    assertNotEquals(segments.get(j).getTargetCorner(), segments.get(i).getTargetCorner());
                }
            }
        }
    }
}
