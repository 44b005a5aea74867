/*
 * Tracking modes of a track handler as engine int codes: OBJECT_TRACKING is 0 and LIVENESS_DOT is
 * 1.
 */
package com.bribetra.iface.enums;

/**
 * Tracking mode of a track handler.
 */
public enum TrackTrackingMode {
    OBJECT_TRACKING(0),
    LIVENESS_DOT(1);

    private final int nativeValue;

    TrackTrackingMode(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
