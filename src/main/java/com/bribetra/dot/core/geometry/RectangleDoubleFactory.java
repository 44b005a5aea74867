/*
 * Builds a rectangle inside the unit square whose size is the ratio of the previous base's size to
 * the new base's size, centered by equal margins on each side; only sizes are read, never
 * positions.
 */
package com.bribetra.dot.core.geometry;

public final class RectangleDoubleFactory {

    public static RectangleDouble createNormalizedToNewBaseRectangle(RectangleDouble previousBase, RectangleDouble newBase) {

        final double relativeWidth = previousBase.calculateWidth() / newBase.calculateWidth();
        final double relativeHeight = previousBase.calculateHeight() / newBase.calculateHeight();

        // Example: previous width 0.5 over new width 1.0 gives relativeWidth 0.5, so normalizedX =
        // 0.25 and the result spans 0.25 to 0.75; a ratio above 1 makes the margin negative.
        final double normalizedX = (1 - relativeWidth) / 2;
        final double normalizedY = (1 - relativeHeight) / 2;

        return RectangleDouble.of(normalizedX, normalizedY, normalizedX + relativeWidth, normalizedY + relativeHeight);
    }

}
