package com.bribetra.dot.autocapture;

/**
 * A tracker of one face across camera frames (FaceTracker).
 */
public interface FaceTracking {
}
