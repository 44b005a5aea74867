/*
 * Passes a frame only when every detected corner lies inside a margin band of the image. The
 * coordinates are compared directly against the threshold and against 1 minus it, so they are
 * treated as fractions of the image from 0.0 to 1.0. The same margin applies on all four sides,
 * and the brightness validators list this validator's identifier as a dependency.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.requireInterval

/**
 * Validates that the corners of detected document are within image boundaries.
 *
 * @property minCornerDistanceToImageShorterSideRatioThreshold minimum corner distance to image shorter side ratio threshold
 */
class DocumentOutOfBoundsValidator private constructor(
        private val minCornerDistanceToImageShorterSideRatioThreshold: Double
) : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "DOCUMENT_OUT_OF_BOUNDS"

    override val dependencyIdentifiers: Set<String> = emptySet()

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        val corners = documentAutoCaptureFrameParameters.documentDetectorResult.corners
        // The && chain stops at the first corner outside the band, in the order top-left,
        // top-right, bottom-right, bottom-left.
        return isValidCorner(corners.topLeft)
                && isValidCorner(corners.topRight)
                && isValidCorner(corners.bottomRight)
                && isValidCorner(corners.bottomLeft)
    }

    private fun isValidCorner(corner: PointDouble): Boolean {
        // Each coordinate must lie in the closed range from t to 1 - t; with the default t = 0.03,
        // x = 0.97 passes while x = 0.02 or 0.98 fails.
        return corner.x >= minCornerDistanceToImageShorterSideRatioThreshold
                && corner.x <= (1.0 - minCornerDistanceToImageShorterSideRatioThreshold)
                && corner.y >= minCornerDistanceToImageShorterSideRatioThreshold
                && corner.y <= (1.0 - minCornerDistanceToImageShorterSideRatioThreshold)
    }

    companion object {
        const val DEFAULT_THRESHOLD_MIN_CORNER_DISTANCE_TO_IMAGE_SHORTER_SIDE_RATIO = 0.03

        @JvmStatic
        fun of(): DocumentOutOfBoundsValidator {
            return DocumentOutOfBoundsValidator(DEFAULT_THRESHOLD_MIN_CORNER_DISTANCE_TO_IMAGE_SHORTER_SIDE_RATIO)
        }

        @JvmStatic
        fun of(minCornerDistanceToImageShorterSideRatioThreshold: Double): DocumentOutOfBoundsValidator {
            requireInterval(
                    minCornerDistanceToImageShorterSideRatioThreshold,
                    IntervalDouble.of(0.0, 1.0)
            )

            return DocumentOutOfBoundsValidator(minCornerDistanceToImageShorterSideRatioThreshold)
        }
    }
}
