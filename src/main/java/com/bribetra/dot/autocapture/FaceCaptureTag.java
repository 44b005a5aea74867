package com.bribetra.dot.autocapture;

/**
 * Marker interface.
 */
public interface FaceCaptureTag {
}
