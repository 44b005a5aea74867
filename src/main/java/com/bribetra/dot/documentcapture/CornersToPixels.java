/*
 * Converts fractional document corners into pixel Point2 values by scaling with the preview image
 * size and rounding.
 */
package com.bribetra.dot.documentcapture;

import app.ocr.bridge.Point2;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.document.image.Corners;
import com.bribetra.dot.image.ImageSize;

import java.util.Arrays;
import java.util.List;

public final class CornersToPixels {

    public static List<Point2> toPixelCorners(Corners corners, ImageSize previewImageSize) {

        if (corners == null) {
            return null;
        }

        // The order is top-left, top-right, bottom-right, bottom-left, the same order
        // PointsToCorners reads; a null corner becomes a null entry in the list.
        return Arrays.asList(
                toPixelPoint(corners.getTopLeft(), previewImageSize),
                toPixelPoint(corners.getTopRight(), previewImageSize),
                toPixelPoint(corners.getBottomRight(), previewImageSize),
                toPixelPoint(corners.getBottomLeft(), previewImageSize)
        );
    }

    public static Point2 toPixelPoint(PointDouble point, ImageSize previewImageSize) {

        if (point == null) {
            return null;
        }

        // Example: x 0.25 on a 640-pixel-wide preview gives round(160.0) = 160. Math.round on a
        // double returns long, so the cast narrows it to int.
        return Point2.of(
                (int) Math.round(point.getX() * previewImageSize.getWidth()),
                (int) Math.round(point.getY() * previewImageSize.getHeight())
        );
    }

}
