/*
 * Lays out normalized rectangles for a document preview from the image size, its rotation, the
 * visible size and the scale type. It computes three rectangles: the visible region, a centred
 * placeholder sized from the visible width, and a smaller centred crop. The placeholder spans the
 * visible width in portrait areas and is narrowed in square or wider ones. The crop takes 0.85 of
 * the placeholder width and has a pixel width-to-height ratio of 1.5864. All fractions are
 * relative to the upright image, so 0.5 means its centre.
 */
package com.bribetra.dot.documentcapture;

import androidx.camera.view.PreviewView;

import com.bribetra.dot.camera.preview.PreviewCalculator;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

public final class PreviewRectangleCalculator extends PreviewCalculator {

    /**
     * These are float literals widened to double, so the stored values are not exactly 0.85 and
     * 1.5864.
     */
    public final double cropRectScale = 0.85f;
    public final double cropRectAspectCorrection = 1.5864f;

    public final DocumentPreview calculateLayout(ImageSize imageSize, ImageSize visibleImageSize, ImageRotation imageRotation, PreviewView.ScaleType scaleType) {
        if (visibleImageSize == null) {
            throw new IllegalArgumentException("'visibleImageSize' must not be null");
        }
        if (imageRotation == null) {
            throw new IllegalArgumentException("'sourceImageRotation' must not be null");
        }
        if (scaleType == null) {
            throw new IllegalArgumentException("'scaleType' must not be null");
        }

        final ImageSize imageSizeInUprightPosition = calculateImageSizeInUprightPosition(imageSize, imageRotation);
        // Both helpers are inherited from PreviewCalculator. Every later fraction is measured
        // against the upright size they produce.
        final RectangleDouble visibleNormalizedRectangle = calculateVisibleNormalizedRectangle(imageSizeInUprightPosition, visibleImageSize, scaleType);


        // Calculate size of visible area in pixels
        final double visibleAreaWidth = Math.min(visibleNormalizedRectangle.calculateWidth(), 1) * imageSizeInUprightPosition.getWidth();
        final double visibleAreaHeight = Math.min(visibleNormalizedRectangle.calculateHeight(), 1) * imageSizeInUprightPosition.getHeight();

        double widthDiffCorrection = Math.min(visibleNormalizedRectangle.calculateWidth(), 1);
        // Narrow the placeholder width when the visible area is not in portrait orientation
        final double visibleAreaWidthToHeightRatio = ImageSize.of((int)Math.round(visibleAreaWidth), (int)Math.round(visibleAreaHeight)).calculateWidthToHeightRatio();
        // A square or wider visible area divides by its ratio. A fully visible 1920x1080 area has
        // ratio 1.7778, so the placeholder width drops from 1 to 0.5625.
        if (!(visibleAreaWidthToHeightRatio < 1))
            widthDiffCorrection /= visibleAreaWidthToHeightRatio;

        // Size of default (placeholder) crop rect inset in normalized coordinates
        final double cropRectInsetRatioX = (1 - widthDiffCorrection) / 2;
        // The placeholder's pixel height is visibleAreaWidth times its normalized width. For a
        // fully visible 1080x1920 portrait, that gives a height of 0.5625 and an inset of 0.21875.
        final double cropRectInsetRatioY = (1 - (visibleAreaWidth * widthDiffCorrection / imageSizeInUprightPosition.getHeight())) / 2;

        // In that portrait example, the placeholder spans 0 to 1 horizontally and 0.21875 to
        // 0.78125 vertically.
        final RectangleDouble placeholderNormalizedRectangle = RectangleDouble.of(
                cropRectInsetRatioX,
                cropRectInsetRatioY,
                cropRectInsetRatioX + widthDiffCorrection,
                cropRectInsetRatioY + (visibleAreaWidth * widthDiffCorrection / imageSizeInUprightPosition.getHeight())
        );

        // Crop rect centered in the image: scaled placeholder width, height given by the aspect ratio
        final double cropRectWidth = placeholderNormalizedRectangle.calculateWidth() * cropRectScale;
        // The crop is centred horizontally; in the portrait example, a width of 0.85 leaves an
        // inset of 0.075.
        final double cropRectInsetX = (1 - cropRectWidth) / 2;
        // The width is converted to pixels, divided by 1.5864 to get the pixel height, then
        // normalized by image height: 1080*0.85/1.5864/1920 is about 0.3014.
        final double cropRectHeight = imageSizeInUprightPosition.getWidth() * cropRectWidth / cropRectAspectCorrection / imageSizeInUprightPosition.getHeight();
        // The crop is centred vertically, giving an inset of about 0.3493 in that example. The
        // placeholder's vertical position has no effect on it.
        final double cropRectInsetY = (1 - cropRectHeight) / 2;
        final RectangleDouble cropNormalizedRectangle = RectangleDouble.of(
                cropRectInsetX,
                cropRectInsetY,
                cropRectInsetX + cropRectWidth,
                cropRectInsetY + cropRectHeight
        );

        // The upright size is returned alongside the three rectangles so callers can turn
        // fractions back into pixels.
        return DocumentPreview.of(
                imageSizeInUprightPosition,
                visibleNormalizedRectangle,
                placeholderNormalizedRectangle,
                cropNormalizedRectangle
        );
    }

}
