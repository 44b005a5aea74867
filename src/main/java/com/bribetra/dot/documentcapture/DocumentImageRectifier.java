package com.bribetra.dot.documentcapture;

import app.ocr.bridge.Point2;
import app.ocr.bridge.ScoredQuad;
import image.Image2;
import image.Rectangle;

import java.util.Arrays;
import java.util.List;

/**
 * {@link ImageRectifier} cropping the image with a {@link DocumentImageProcessor}.
 */
public final class DocumentImageRectifier implements ImageRectifier {
    /**
     * Weight of each top corner in its interpolated point. At 0.4 a point keeps 40% of the top
     * corner and 60% of the bottom corner.
     */
    private static final double DEFAULT_SHARPNESS_PIXEL_COUNT = 0.4;

    public final DocumentImageProcessor processor;

    /**
     * @param samDocument processor used for cropping
     */
    public DocumentImageRectifier(SamDocumentAdapter samDocument) {
        this.processor = samDocument;
    }

    /**
     * @param rawImage        an image from camera stream
     * @param quad            detected coordinates of corners of the document
     * @param targetRectangle target rectangle of the cropped image
     * @return image cropped to the adjusted corners of the quad
     */
    @Override
    public final Image2 rectify(Image2 rawImage, ScoredQuad quad, Rectangle targetRectangle) {

        if (rawImage == null) {
            throw new IllegalArgumentException("'rawImage' must not be null");
        }

        if (Double.compare(DEFAULT_SHARPNESS_PIXEL_COUNT, 0) <= 0) {
            throw new IllegalArgumentException("'sharpness' must be greater than 0");
        }

        if (targetRectangle == null) {
            throw new IllegalArgumentException("'targetRectangle' must not be null");
        }

        // Points are paired by index, 0 with 3 and 1 with 2, so they must be ordered top-left,
        // top-right, bottom-right, bottom-left. A null quad throws NullPointerException.
        final List<Point2> quadPoints = quad.getQuad().getPoints();

        // The top corners are moved towards the bottom corners, the bottom corners are kept.
        List<Point2> innerPoints = Arrays.asList(
                Point2.of(
                        (int) (quadPoints.get(0).getX() * DEFAULT_SHARPNESS_PIXEL_COUNT +
                                quadPoints.get(3).getX() * (1.0 - DEFAULT_SHARPNESS_PIXEL_COUNT)),
                        (int) (quadPoints.get(0).getY() * DEFAULT_SHARPNESS_PIXEL_COUNT +
                                quadPoints.get(3).getY() * (1.0 - DEFAULT_SHARPNESS_PIXEL_COUNT))
                ),
                Point2.of(
                        (int) (quadPoints.get(1).getX() * DEFAULT_SHARPNESS_PIXEL_COUNT +
                                quadPoints.get(2).getX() * (1.0 - DEFAULT_SHARPNESS_PIXEL_COUNT)),
                        (int) (quadPoints.get(1).getY() * DEFAULT_SHARPNESS_PIXEL_COUNT +
                                quadPoints.get(2).getY() * (1.0 - DEFAULT_SHARPNESS_PIXEL_COUNT))
                ),
                quadPoints.get(2),
                quadPoints.get(3)
        );

        return processor.cropToCorners(rawImage, innerPoints, targetRectangle);
    }

}
