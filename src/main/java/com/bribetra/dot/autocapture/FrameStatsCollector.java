package com.bribetra.dot.autocapture;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Collects face-presence metrics frame by frame via {@link #recordFrame}.
 * {@link #buildStats()} produces the {@link Statistics} result.
 */
public final class FrameStatsCollector implements ResultMarker {

    /**
     * Holds only closed segments. A segment still open when buildStats runs is not included.
     */
    public final ArrayList<Statistics.FacePresenceDiscontinuityInterval> segments = new ArrayList<Statistics.FacePresenceDiscontinuityInterval>();

    // ── Presence tracking ────────────────────────────────────────────────────────
    public int frameCount = 0;
    @Nullable public Long startTimestamp = null;
    @Nullable public Long endTimestamp = null;
    @Nullable public Integer presenceStartFrame = null;                  // non-null while in a segment
    @Nullable public Long presenceStartTimestamp = null;

    // ── Public API ──────────────────────────────────────────────────────────────

    /**
     * Records a single frame.
     *
     * @param timestampMillis       wall-clock timestamp in milliseconds
     * @param faceVisible           opens a segment when set, closes the open one when cleared
     * @param shouldCollectSegments flag stored in the segment that this frame closes
     */
    public void recordFrame(long timestampMillis,
                            boolean faceVisible,
                            boolean shouldCollectSegments) {
        // ── Presence tracking (one frame at a time) ──────────────────────────────
        frameCount++;
        // Set from the first recorded frame and never overwritten, while endTimestamp follows the
        // latest frame.
        if (startTimestamp == null) {
            startTimestamp = timestampMillis;
        }
        endTimestamp = timestampMillis;

        // Open a segment on the first frame with faceVisible set
        if (presenceStartFrame == null && faceVisible) {
            // Stores the 1-based index of the opening frame.
            presenceStartFrame = frameCount;
            presenceStartTimestamp = timestampMillis;
        }
        // Close the open segment once faceVisible is cleared
        else if (presenceStartFrame != null && !faceVisible) {
            // Length counts up to the closing frame but not including it. Visible from frame 3 and
            // cleared at frame 7 gives 4 frames and the timestamp difference between those two
            // frames.
            final Statistics.FacePresenceDiscontinuityInterval segment =
                    Statistics.FacePresenceDiscontinuityInterval.create(
                            frameCount - presenceStartFrame,
                            timestampMillis - presenceStartTimestamp,
                            shouldCollectSegments);
            segments.add(segment);
            // Clearing both fields lets the next visible frame open a new segment.
            presenceStartFrame = null;
            presenceStartTimestamp = null;
        }
    }

    /**
     * Builds the final {@link Statistics} object from accumulated stats.
     *
     * @return complete {@link Statistics} for the session
     */
    public final Statistics buildStats() {
        // Requires at least one recorded frame. With none, unboxing the null timestamps throws
        // NullPointerException.
        final Long start = startTimestamp;
        final Long end = endTimestamp;
        final long durationMillis = end - start;
        final double durationSeconds = durationMillis / 1000.;
        // Example: 30 frames over 1500 ms give 20 fps. A single frame gives a zero duration and an
        // infinite rate.
        final double fps = frameCount / durationSeconds;
        return Statistics.create(
                frameCount,
                durationMillis,
                fps,
                segments);
    }
}
