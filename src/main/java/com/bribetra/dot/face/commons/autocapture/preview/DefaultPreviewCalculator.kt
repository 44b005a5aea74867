package com.bribetra.dot.face.commons.autocapture.preview

import androidx.camera.view.PreviewView
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.ImageSize
import kotlin.math.min

/**
 * Implementation extends base [com.bribetra.dot.camera.preview.PreviewCalculator].
 *
 * Implementation introduces calculation of detection area based on visible normalized rectangle
 * clamped to fit into normalized (0,1) image rectangle and centered in it.
 *
 * Also calculation of ratio of placeholder diameter to image shorter side was added, derived from
 * the shorter side of the detection area.
 */
class DefaultPreviewCalculator(private val placeholderDiameterToDetectionRectangleShorterSideRatio: Double) :
    PreviewCalculator, com.bribetra.dot.camera.preview.PreviewCalculator() {

    /**
     * Each side is clamped to 1.0 and the rectangle is centered, e.g. visible 1.2 x 0.8 gives
     * (0.0, 0.1, 1.0, 0.9).
     */
    private fun calculateDetectionNormalizedRectangle(visibleNormalizedRectangle: RectangleDouble): RectangleDouble {
        val detectionRectangleWidth = min(visibleNormalizedRectangle.calculateWidth(), 1.0)
        val detectionRectangleHeight = min(visibleNormalizedRectangle.calculateHeight(), 1.0)

        val detectionRectanglePadHorizontal = (1.0 - detectionRectangleWidth) / 2
        val detectionRectanglePadVertical = (1.0 - detectionRectangleHeight) / 2

        return RectangleDouble.of(
            detectionRectanglePadHorizontal,
            detectionRectanglePadVertical,
            detectionRectanglePadHorizontal + detectionRectangleWidth,
            detectionRectanglePadVertical + detectionRectangleHeight
        )
    }

    // Placeholder diameter is the detection rectangle shorter side multiplied by
    // placeholderDiameterToDetectionRectangleShorterSideRatio; the result is expressed
    // as a ratio to the image shorter side.
    private fun calculatePlaceholderDiameterToShorterSideRatio(
        previewImageSize: ImageSize,
        detectionRectangle: RectangleDouble
    ): Double {
        // Detection rectangle sides in image pixels.
        val detectionRectangleWidth = detectionRectangle.calculateWidth() * previewImageSize.width
        // E.g. a 1280x720 image with a 1.0 x 0.8 rectangle gives 1280 x 576 px, so the shorter
        // side is 576.
        val detectionRectangleHeight = detectionRectangle.calculateHeight() * previewImageSize.height
        val detectionRectangleShorterSide =
            min(detectionRectangleWidth, detectionRectangleHeight)

        // Continuing, 576 * 0.76 / 720 = 0.608. Double division means a zero shorter side yields
        // Infinity or NaN, not an exception.
        return (detectionRectangleShorterSide * placeholderDiameterToDetectionRectangleShorterSideRatio) / previewImageSize.resolveShorterSide()
    }

    override fun calculate(
        unrotatedSourceImageSize: ImageSize,
        visibleImageSize: ImageSize,
        sourceImageRotation: ImageRotation,
        scaleType: PreviewView.ScaleType
    ): Preview {
        // The upright size comes first because both rectangles and the ratio are relative to the
        // rotated image, not the raw sensor buffer.
        val imageSize =
            calculateImageSizeInUprightPosition(unrotatedSourceImageSize, sourceImageRotation)
        val visibleNormalizedRectangle =
            calculateVisibleNormalizedRectangle(imageSize, visibleImageSize, scaleType)
        val detectionNormalizedRectangle =
            calculateDetectionNormalizedRectangle(visibleNormalizedRectangle)
        // Holds the placeholder diameter relative to the image shorter side, exposed as
        // Preview.placeholderDiameterToShorterSideRatio.
        val placeholderDiameterToDetectionRectangleShorterSideRatio =
            calculatePlaceholderDiameterToShorterSideRatio(imageSize, detectionNormalizedRectangle)

        return Preview(
            imageSize,
            visibleNormalizedRectangle,
            detectionNormalizedRectangle,
            placeholderDiameterToDetectionRectangleShorterSideRatio
        )
    }
}
