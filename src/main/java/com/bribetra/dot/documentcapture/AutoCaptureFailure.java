/*
 * Names the reasons an auto-capture frame can fail; AutoCaptureMessages maps each constant to an
 * instruction string.
 */
package com.bribetra.dot.documentcapture;

public enum AutoCaptureFailure {
    BRIGHTNESS_TOO_HIGH,
    BRIGHTNESS_TOO_LOW,
    DOCUMENT_DOES_NOT_FIT_PLACEHOLDER,
    DOCUMENT_NOT_DETECTED,
    DOCUMENT_OUT_OF_BOUNDS,
    HOTSPOTS_SCORE_TOO_HIGH,
    MRZ_NOT_VALID,
    SHARPNESS_TOO_LOW,
    SIZE_TOO_SMALL
}
