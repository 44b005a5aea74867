/*
 * Builds a list of segments, all with one shared duration, whose target corners are drawn with
 * SecureRandom so that each differs from the previous two. generate picks corners one at a time
 * against the growing list, then wraps each in a Segment.
 */
package com.bribetra.dot.face.liveness.eyegaze;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class RandomSegmentsGenerator implements SegmentsGenerator {
    public final Random random = new SecureRandom();

    @Override
    public List<Segment> generate(final int segmentCount, final int segmentDurationMillis) {
        return mapCornersToSegments(generateRandomCorners(segmentCount), segmentDurationMillis);
    }

    private Segment.Corner generateRandomCorner(final List<Segment.Corner> lastTwoCorners, final Random random) {
        List<Segment.Corner> availableCornerList = resolveAvailableCorners(lastTwoCorners);
        // At most two of the four corners are excluded, so the bound is at least 2: 4 choices
        // first, 3 second, then 2. For example, after TOP_LEFT then BOTTOM_RIGHT, only TOP_RIGHT
        // or BOTTOM_LEFT remain.
        int availableCornerIndex = random.nextInt(availableCornerList.size());
        return availableCornerList.get(availableCornerIndex);
    }

    /**
     * The most recent corner comes first, and fewer than two entries yield a shorter list. The
     * result is only tested with contains, so its order does not matter.
     */
    private List<Segment.Corner> findLastTwoCorners(final List<Segment.Corner> cornerList) {
        List<Segment.Corner> outputCornerList = new ArrayList<>();

        if (cornerList.size() >= 1) {
            outputCornerList.add(cornerList.get(cornerList.size() - 1));
        }

        if (cornerList.size() >= 2) {
            outputCornerList.add(cornerList.get(cornerList.size() - 2));
        }

        return outputCornerList;
    }

    private List<Segment.Corner> generateRandomCorners(final int segmentCount) {
        List<Segment.Corner> outputCornerList = new ArrayList<>();

        // A zero or negative count never enters the loop and yields an empty list.
        for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {
            final List<Segment.Corner> lastTwoCorners = findLastTwoCorners(outputCornerList);
            outputCornerList.add(generateRandomCorner(lastTwoCorners, random));
        }

        return outputCornerList;
    }

    private List<Segment> mapCornersToSegments(final List<Segment.Corner> cornerList,
                                               final int segmentDuration) {
        List<Segment> segmentSelectorList = new ArrayList<>();
        for (Segment.Corner cornerPlacement : cornerList) {
            segmentSelectorList.add(Segment.of(cornerPlacement, segmentDuration));
        }
        return segmentSelectorList;
    }

    private List<Segment.Corner> resolveAvailableCorners(List<Segment.Corner> lastTwoCorners) {
        List<Segment.Corner> availableCornerList = new ArrayList<>();
        for (Segment.Corner corner : Segment.Corner.values()) {
            if (!lastTwoCorners.contains(corner)) {
                availableCornerList.add(corner);
            }
        }
        return availableCornerList;
    }
}
