/*
 * Converts four pixel Point2 values into Corners with fractional coordinates by dividing by the
 * preview size; it reverses CornersToPixels, apart from that class's rounding.
 */
package com.bribetra.dot.documentcapture;

import app.ocr.bridge.Point2;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.document.image.Corners;
import com.bribetra.dot.image.ImageSize;

import java.util.List;

public final class PointsToCorners {

    public static Corners toCorners(List<Point2> points, ImageSize previewImageSize) {

        // Needs at least four points, in the order top-left, top-right, bottom-right, bottom-left;
        // fewer throws IndexOutOfBoundsException, and any extras are ignored.
        final PointDouble topLeft = PointsToCorners.toPoint(points.get(0), previewImageSize);
        final PointDouble topRight = PointsToCorners.toPoint(points.get(1), previewImageSize);
        final PointDouble bottomRight = PointsToCorners.toPoint(points.get(2), previewImageSize);
        final PointDouble bottomLeft = PointsToCorners.toPoint(points.get(3), previewImageSize);

        return new Corners(
                topLeft,
                topRight,
                bottomRight,
                bottomLeft
        );
    }

    private static PointDouble toPoint(Point2 point, ImageSize previewImageSize) {
        // Casting the size to double keeps the division fractional: x 160 over width 640 gives
        // 0.25.
        return PointDouble.of(
                point.getX() / (double) previewImageSize.getWidth(),
                point.getY() / (double) previewImageSize.getHeight()
        );
    }
}
