/*
 * Passes a frame when the shortest side of the detected document quadrilateral is at least a
 * threshold. validate reads the corners from the detector result, and resolveShortestEdge measures
 * the four sides between adjacent corners. The smallest of those sides is then compared directly
 * with the threshold. The threshold defaults to 0.43 or comes range-checked from of(threshold),
 * and no dependencies are declared.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.requireInterval
import com.bribetra.dot.document.image.Corners
import java.util.Collections
import kotlin.math.hypot

/**
 * Size TOO SMALL validator.
 */
class SizeTooSmallValidator private constructor(
    private val minEdgeLengthToImageShorterSideRatioThreshold:Double
) : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "SIZE_TOO_SMALL"

    override val dependencyIdentifiers: Set<String> = emptySet()

    /**
     * Each side is the Euclidean distance between two adjacent corners, found with hypot. For
     * topLeft (0,0), topRight (4,0), bottomRight (4,3) and bottomLeft (0,3), the sides are 3, 4, 3
     * and 4, so 3 is returned. The list always holds four values, so Collections.min always has an
     * element to return.
     */
    private fun resolveShortestEdge(corners: Corners): Double {
        val leftEdge = hypot(corners.bottomLeft.x - corners.topLeft.x, corners.bottomLeft.y - corners.topLeft.y)
        val topEdge = hypot(corners.topLeft.x - corners.topRight.x, corners.topLeft.y - corners.topRight.y)
        val rightEdge = hypot(corners.topRight.x - corners.bottomRight.x, corners.topRight.y - corners.bottomRight.y)
        val bottomEdge = hypot(corners.bottomRight.x - corners.bottomLeft.x, corners.bottomRight.y - corners.bottomLeft.y)

        val edges = listOf(leftEdge, topEdge, rightEdge, bottomEdge)

        return Collections.min(edges)
    }

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        // The shortest edge length itself is compared, and a length equal to the threshold passes.
        return resolveShortestEdge(documentAutoCaptureFrameParameters.documentDetectorResult.corners) >= minEdgeLengthToImageShorterSideRatioThreshold
    }

    companion object {
        /**
         * minEdgeLengthToImageShorterSideRatioThreshold default value.
         */
        const val DEFAULT_THRESHOLD_MIN_EDGE_LEGTH_TO_IMAGE_SHORTER_SIDE_RATIO: Double = 0.43

        /**
         * Create [SizeTooSmallValidator] instance with default [minEdgeLengthToImageShorterSideRatioThreshold][DEFAULT_THRESHOLD_MIN_EDGE_LEGTH_TO_IMAGE_SHORTER_SIDE_RATIO].
         */
        @JvmStatic
        fun of(): SizeTooSmallValidator {
            return SizeTooSmallValidator(DEFAULT_THRESHOLD_MIN_EDGE_LEGTH_TO_IMAGE_SHORTER_SIDE_RATIO)
        }

        /**
         * Create [SizeTooSmallValidator] instance with provided [minEdgeLengthToImageShorterSideRatioThreshold].
         */
        @JvmStatic
        fun of(minEdgeLengthToImageShorterSideRatioThreshold:Double): SizeTooSmallValidator {
            // The range check applies to this factory only; of() passes the default constant
            // unchecked.
            validateMinEdgeLengthToImageShorterSideRatioThreshold(minEdgeLengthToImageShorterSideRatioThreshold)
            return SizeTooSmallValidator(minEdgeLengthToImageShorterSideRatioThreshold)
        }

        internal fun validateMinEdgeLengthToImageShorterSideRatioThreshold(minEdgeLengthToImageShorterSideRatioThreshold:Double) {
            requireInterval(minEdgeLengthToImageShorterSideRatioThreshold, IntervalDouble.of(
                0.0,
                1.0
            ))
        }
    }
}
