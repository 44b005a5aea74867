/*
 * Scores how far detected corners are from the reference rectangle by adding only non-negative
 * terms, so a quad lying exactly on the rectangle scores 0. The terms are the tilt of the edges
 * and the gap between each corner and its matching rectangle side, where a corner outside the
 * rectangle weighs ten times more.
 */
package com.bribetra.dot.documentcapture;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.document.image.Corners;

public final class PlacementScorer implements CornersScorer {

    public final RectangleDouble rectangle;

    public PlacementScorer(RectangleDouble rectangle) {
        this.rectangle = rectangle;
    }

    @Override
    public final double calculateScore(Corners corners) {

        // These measure tilt, not size: an axis-aligned quad gives 0 for both widths and heights.
        double widths = Math.abs(corners.getTopLeft().getX() - corners.getBottomLeft().getX()) +
                Math.abs(corners.getTopRight().getX() - corners.getBottomRight().getX());

        double heights = Math.abs(corners.getTopLeft().getY() - corners.getTopRight().getY()) +
                Math.abs(corners.getBottomLeft().getY() - corners.getBottomRight().getY());

        double insideHorizontal = absWithPenalty(corners.getTopLeft().getX() - rectangle.getLeft()) +
                absWithPenalty(corners.getBottomLeft().getX() - rectangle.getLeft()) +
                absWithPenalty(rectangle.getRight() - corners.getTopRight().getX()) +
                absWithPenalty(rectangle.getRight() - corners.getBottomRight().getX());

        double insideVertical = absWithPenalty(corners.getTopLeft().getY() - rectangle.getTop()) +
                absWithPenalty(corners.getTopRight().getY() - rectangle.getTop()) +
                absWithPenalty(rectangle.getBottom() - corners.getBottomLeft().getY()) +
                absWithPenalty(rectangle.getBottom() - corners.getBottomRight().getY());

        // Example: an axis-aligned quad 0.01 inside each side gives raw 0.04 * 0.5 + 0.04 = 0.06
        // and a score of 0.00375; the same quad 0.01 outside gives raw 0.6 and a score of 0.0375.
        final double rawScore = (widths + heights) * 2 + insideHorizontal * 0.5 + insideVertical;
        final double scoreNormalized = (rawScore) / 16;
        return scoreNormalized;
    }

    // Negative distances (corner outside of the rectangle) weigh ten times more.
    public static double absWithPenalty(double value) {

        final double valueAbs = Math.abs(value);

        // A distance of exactly zero counts as inside and adds nothing.
        if (value < 0) {
            return 10 * valueAbs;
        } else {
            return valueAbs;
        }
    }
}
