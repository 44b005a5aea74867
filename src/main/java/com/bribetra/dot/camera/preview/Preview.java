package com.bribetra.dot.camera.preview;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;

/**
 * How the camera image lies in the viewport: the upright source image size, the part of it that is
 * visible and the part used for detection, both normalized to the image (0-1).
 */
public class Preview {

    public final ImageSize sourceImageSize;

    public final RectangleDouble visibleNormalizedRectangle;

    public final RectangleDouble detectionNormalizedRectangle;

    public Preview(final ImageSize sourceImageSize, final RectangleDouble visibleNormalizedRectangle, final RectangleDouble detectionNormalizedRectangle) {
        this.sourceImageSize = sourceImageSize;
        this.visibleNormalizedRectangle = visibleNormalizedRectangle;
        this.detectionNormalizedRectangle = detectionNormalizedRectangle;
    }

    public ImageSize getSourceImageSize() {
        return sourceImageSize;
    }

    public RectangleDouble getVisibleNormalizedRectangle() {
        return visibleNormalizedRectangle;
    }

    public RectangleDouble getDetectionNormalizedRectangle() {
        return detectionNormalizedRectangle;
    }
}
