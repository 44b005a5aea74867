package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.requireInterval

/**
 * Validates that the hotspots score (presence of camera flashes or specular reflections) has not exceeded a threshold.
 *
 * Higher score value indicates the image has more hotspots.
 *
 * @property threshold threshold for the validation
 */
class HotspotsScoreTooHighValidator private constructor(
        private val threshold: Double,
) : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "HOTSPOTS_SCORE_TOO_HIGH"

    /**
     * The string must match the identifier of DocumentOutOfBoundsValidator exactly.
     */
    override val dependencyIdentifiers: Set<String> = setOf(
            "DOCUMENT_OUT_OF_BOUNDS",
    )

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        // Inclusive: with the default, a score of exactly 0.008 passes. A threshold of 1.0 accepts
        // any score up to 1.0.
        return documentAutoCaptureFrameParameters.imageParameters.hotspotsScore <= threshold
    }

    companion object {
        const val DEFAULT_THRESHOLD = 0.008

        @JvmStatic
        fun of(): HotspotsScoreTooHighValidator {
            return HotspotsScoreTooHighValidator(DEFAULT_THRESHOLD)
        }

        @JvmStatic
        fun of(threshold: Double): HotspotsScoreTooHighValidator {
            // Only this overload checks the range. The default 0.008 already lies within [0, 1].
            validateThreshold(threshold)
            return HotspotsScoreTooHighValidator(threshold)
        }

        internal fun validateThreshold(threshold: Double) {
            requireInterval(threshold, IntervalDouble.of(0.0, 1.0))
        }
    }
}
