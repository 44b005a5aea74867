/*
 * Lists sixteen face quality problems. UniqueIntensityRule returns a constant's name() as its
 * condition name, so renaming that constant changes the string it returns.
 */
package com.bribetra.dot.autocapture;

public enum FaceQualityIssue
{
    BRIGHTNESS_TOO_HIGH,
    BRIGHTNESS_TOO_LOW,
    CONTRAST_TOO_HIGH,
    CONTRAST_TOO_LOW,
    FACE_NOT_DETECTED,
    FACE_OUT_OF_BOUNDS,
    NEUTRAL_EXPRESSION_TOO_HIGH,
    NEUTRAL_EXPRESSION_TOO_LOW,
    SHARPNESS_TOO_LOW,
    PITCH_TOO_HIGH,
    PITCH_TOO_LOW,
    SIZE_TOO_LARGE,
    SIZE_TOO_SMALL,
    UNIQUE_INTENSITY_LEVELS_TOO_LOW,
    YAW_TOO_LEFT,
    YAW_TOO_RIGHT;

    private FaceQualityIssue() {}
}
