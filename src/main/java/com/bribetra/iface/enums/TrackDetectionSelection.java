package com.bribetra.iface.enums;

/**
 * Which detection of a track is read.
 */
public enum TrackDetectionSelection {
    LAST(0);

    private final int nativeValue;

    TrackDetectionSelection(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
