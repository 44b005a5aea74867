package com.bribetra.dot.autocapture;

/**
 * Convenience {@link ValueRange2} constants.
 */
public final class ValueRanges {

    /** {@code [0, 100]} */
    public static final ValueRange2 percentRange = ValueRange2.of(0, 100.0);

    /** {@code [0, 10_000]} */
    public static final ValueRange2 pixelRange = ValueRange2.of(0, 10_000.0);

    /** {@code [-10_000, 10_000]} */
    public static final ValueRange2 signedPixelRange = ValueRange2.of(-10_000.0, 10_000.0);

    /** {@code [-180, 180]} */
    public static final ValueRange2 angleRange = ValueRange2.of(-180.0, 180.0);
}
