/*
 * Clockwise rotations in 90 degree steps, each carrying its angle in degrees.
 */
package com.bribetra.dot.image;

public enum ImageRotation {

    /**
     * No rotation
     */
    NO_ROTATION(0),

    /**
     * Rotation by 90 degrees
     */
    CLOCKWISE_90(90),

    /**
     * Rotation by 180 degrees
     */
    CLOCKWISE_180(180),

    /**
     * Rotation by 270 degrees
     */
    CLOCKWISE_270(270);

    public static ImageRotation of(final int degrees) {
        // Only exact matches convert; 360, -90 or 45 throw IllegalArgumentException rather than
        // being normalized.
        switch (degrees) {
            case 0:
                return NO_ROTATION;
            case 90:
                return CLOCKWISE_90;
            case 180:
                return CLOCKWISE_180;
            case 270:
                return CLOCKWISE_270;
            default:
                throw new IllegalArgumentException("Unsupported argument 'degrees': " + degrees);
        }
    }

    /**
     * The same number that of maps back to this constant.
     */
    public final int degrees;

    ImageRotation(final int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }

}
