/*
 * Face-quality rule named FACE_OUT_OF_BOUNDS. It builds a square box around the face center and
 * requires every edge to fall strictly between 0.05 and 0.95.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.geometry.PointDouble;

/**
 * Computes whether the face bounding box is completely inside the image.
 */
public final class FaceOutOfBoundsRule implements OffsetView {

    /**
     * The test is strict at both ends, so exactly 0.05 or 0.95 fails. Because it uses negated
     * comparisons, a NaN value counts as inside.
     */
    private boolean isWithinBounds(double value) {
        return !(value <= 0.05d) && !(value >= 0.95d);
    }

    public static FaceOutOfBoundsRule create() {
        return new FaceOutOfBoundsRule();
    }

    @Override
    public String getName() {
        return FaceQualityIssue.FACE_OUT_OF_BOUNDS.name();
    }

    @Override
    public boolean matches(CaptureContext context) {

        if (context.getPosition() == null) {
            return false;
        }

        final PointDouble center = context.getPosition().getCenter();

        // One half-size, taken from the ratio to the image's shorter side, is used on both axes,
        // which makes the box square.
        final double halfSize = context.getPosition().getSizeToImageShorterSideRatio() / 2d;

        final double left = center.getX() - halfSize;
        final double top = center.getY() - halfSize;
        final double right = center.getX() + halfSize;
        final double bottom = center.getY() + halfSize;

        // Example: a center of (0.5, 0.5) with ratio 0.6 gives edges at 0.2 and 0.8, which passes.
        // Ratio 0.9 puts the left edge at about 0.05, which fails.
        return isWithinBounds(left) && isWithinBounds(top) && isWithinBounds(right) && isWithinBounds(bottom);

    }
}
