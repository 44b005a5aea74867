/*
 * Passes a frame only while its image brightness is at or above a threshold, 0.25 by default; the
 * private constructor forces use of the companion factories, and only the overload taking a
 * threshold checks it against 0.0 to 1.0.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.requireInterval

/**
 * Validates that the brightness has not been less than a threshold.
 *
 * @property threshold threshold
 */
class BrightnessTooLowValidator private constructor(
        private val threshold: Double,
) : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "BRIGHTNESS_TOO_LOW"

    /**
     * Holds the identifier that DocumentOutOfBoundsValidator declares.
     */
    override val dependencyIdentifiers: Set<String> = setOf(
            "DOCUMENT_OUT_OF_BOUNDS",
    )

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        // Equality passes: with the default, brightness 0.25 gives true and 0.24 gives false.
        return documentAutoCaptureFrameParameters.imageParameters.brightness >= threshold
    }

    companion object {
        const val DEFAULT_THRESHOLD = 0.25

        @JvmStatic
        fun of(): BrightnessTooLowValidator {
            return BrightnessTooLowValidator(DEFAULT_THRESHOLD)
        }

        @JvmStatic
        fun of(threshold: Double): BrightnessTooLowValidator {
            validateThreshold(threshold)
            return BrightnessTooLowValidator(threshold)
        }

        internal fun validateThreshold(threshold: Double) {
            requireInterval(threshold, IntervalDouble.of(0.0, 1.0))
        }
    }
}
