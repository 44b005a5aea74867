/*
 * Face attributes that the engine evaluates, each carrying the int that getNativeValue returns;
 * codes run from 0 to 18 in declaration order, so each equals the constant's ordinal.
 */
package com.bribetra.iface.enums;

/**
 * Attribute of a detected face that the engine evaluates.
 */
public enum FaceAttributeId {
    BACKGROUND_UNIFORMITY(0),
    BRIGHTNESS(1),
    CONTRAST(2),
    EXPRESSION_NEUTRAL(3),
    EYE_DISTANCE(4),
    /**
     * The two eyes are separate attributes, left at 5 and right at 6.
     */
    EYE_STATUS_L(5),
    EYE_STATUS_R(6),
    FACE_CONFIDENCE(7),
    GLASS_STATUS(8),
    MASK(9),
    MOUTH_STATUS(10),
    PASSIVE_LIVENESS_NEARBY(11),
    PITCH_ANGLE(12),
    ROLL_ANGLE(13),
    SHADOW(14),
    SHARPNESS(15),
    SPECULARITY(16),
    UNIQUE_INTENSITY_LEVELS(17),
    YAW_ANGLE(18);

    private final int nativeValue;

    FaceAttributeId(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
