/*
 * Passes a frame when the penalty a CornersScorer assigns to the detected document corners stays
 * below a maximum. The factories build a PlacementScorer from the placeholder rectangle and inject
 * it as the scorer, so each instance is tied to one placeholder. Both factory overloads run the
 * threshold through the same interval check.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.requireInterval
import com.bribetra.dot.documentcapture.CornersScorer
import com.bribetra.dot.documentcapture.PlacementScorer

/**
 * Validates that the detected document corners fit in the placeholder by checking the penalty threshold.
 *
 * @property detectedCornersPenaltyCalculator detected document corners penalty calculator
 * @property maxPenaltyThreshold maximum allowed penalty threshold
 */
class DocumentDoesNotFitPlaceholderValidator private constructor(
        private val detectedCornersPenaltyCalculator: CornersScorer,
        private val maxPenaltyThreshold: Double,
) : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "DOCUMENT_DOES_NOT_FIT_PLACEHOLDER"

    override val dependencyIdentifiers: Set<String> = emptySet()

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        val penalty = detectedCornersPenaltyCalculator.calculateScore(
                documentAutoCaptureFrameParameters.documentDetectorResult.corners
        )

        // The comparison is strict: with the default 0.035, a penalty of exactly 0.035 fails and
        // 0.034 passes.
        return penalty < maxPenaltyThreshold
    }

    companion object {
        const val DEFAULT_THRESHOLD_MAX_PENALTY = 0.035

        @JvmStatic
        fun of(placeholderNormalizedRectangle: RectangleDouble): DocumentDoesNotFitPlaceholderValidator {
            // Delegating here sends the default threshold through the same interval check as a
            // caller-supplied one.
            return of(placeholderNormalizedRectangle, DEFAULT_THRESHOLD_MAX_PENALTY)
        }

        @JvmStatic
        fun of(placeholderNormalizedRectangle: RectangleDouble, maxPenaltyThreshold: Double): DocumentDoesNotFitPlaceholderValidator {
            requireInterval(maxPenaltyThreshold, IntervalDouble.of(0.0, 1.0))

            val placementScorer = PlacementScorer(placeholderNormalizedRectangle)

            return DocumentDoesNotFitPlaceholderValidator(placementScorer, maxPenaltyThreshold)
        }
    }
}
