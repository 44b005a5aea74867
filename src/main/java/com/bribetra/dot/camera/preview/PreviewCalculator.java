package com.bribetra.dot.camera.preview;

import androidx.camera.view.PreviewView;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

/**
 * Base of the preview calculators: the upright image size and the part of the image that a
 * viewport shows for a scale type.
 */
public class PreviewCalculator {

    /**
     * A rotation by 90 or 270 degrees swaps width and height.
     */
    public ImageSize calculateImageSizeInUprightPosition(final ImageSize imageSize, final ImageRotation rotation) {
        if (rotation.getDegrees() % 180 != 0) {
            return ImageSize.of(imageSize.getHeight(), imageSize.getWidth());
        }
        return imageSize;
    }

    /**
     * The viewport's area in image coordinates, normalized to the image: FILL types scale the image
     * to cover the viewport (the rectangle lies inside 0-1), FIT types to fit in it (the rectangle
     * reaches beyond 0-1); START, CENTER and END align it.
     */
    public RectangleDouble calculateVisibleNormalizedRectangle(final ImageSize imageSize, final ImageSize visibleImageSize, final PreviewView.ScaleType scaleType) {
        final double scaleX = (double) visibleImageSize.getWidth() / imageSize.getWidth();
        final double scaleY = (double) visibleImageSize.getHeight() / imageSize.getHeight();
        final boolean fill = scaleType == PreviewView.ScaleType.FILL_START
                || scaleType == PreviewView.ScaleType.FILL_CENTER
                || scaleType == PreviewView.ScaleType.FILL_END;
        final double scale = fill ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        final double width = scaleX / scale;
        final double height = scaleY / scale;

        final double alignment;
        switch (scaleType) {
            case FILL_START:
            case FIT_START:
                alignment = 0;
                break;
            case FILL_END:
            case FIT_END:
                alignment = 1;
                break;
            default:
                alignment = 0.5;
        }
        final double left = (1 - width) * alignment;
        final double top = (1 - height) * alignment;
        return RectangleDouble.of(left, top, left + width, top + height);
    }
}
