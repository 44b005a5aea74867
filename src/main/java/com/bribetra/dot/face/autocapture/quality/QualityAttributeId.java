package com.bribetra.dot.face.autocapture.quality;

/**
 * Identifier of a face quality attribute checked during auto capture.
 */
public enum QualityAttributeId {
    BACKGROUND_UNIFORMITY,
    BRIGHTNESS,
    CONTRAST,
    EYE_STATUS,
    FACE_CONFIDENCE,
    GLASS_STATUS,
    LIGHT,
    MASK,
    MOUTH_STATUS,
    PITCH_ANGLE,
    POSITION,
    PROXIMITY,
    SHADOW,
    SHARPNESS,
    UNIQUE_INTENSITY_LEVELS,
    YAW_ANGLE
}
