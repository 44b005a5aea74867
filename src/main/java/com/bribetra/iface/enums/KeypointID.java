/*
 * Facial keypoints, carrying the int code that getNativeValue returns for the engine.
 */
package com.bribetra.iface.enums;

/**
 * Facial keypoint.
 */
public enum KeypointID {
    ;

    private final int nativeValue;

    KeypointID(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
