/*
 * Passes a frame when its image sharpness reaches a threshold, and names DOCUMENT_OUT_OF_BOUNDS as
 * its one dependency identifier. The threshold is 0.65 when built with of(), or a caller's value
 * from of(threshold), which is range-checked first.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.requireInterval

/**
 * Sharpness TOO LOW validator.
 */
class SharpnessTooLowValidator private constructor(
    private val threshold: Double
) : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "SHARPNESS_TOO_LOW"

    override val dependencyIdentifiers: Set<String> = setOf("DOCUMENT_OUT_OF_BOUNDS")

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        // A value equal to the threshold passes: with the default 0.65, a sharpness of 0.65
        // returns true and 0.64 returns false.
        return documentAutoCaptureFrameParameters.imageParameters.sharpness >= threshold
    }

    companion object {
        /**
         * threshold default value.
         */
        const val DEFAULT_THRESHOLD: Double = 0.65

        /**
         * Create [SharpnessTooLowValidator] instance with default [threshold][DEFAULT_THRESHOLD].
         */
        @JvmStatic
        fun of(): SharpnessTooLowValidator {
            return SharpnessTooLowValidator(DEFAULT_THRESHOLD)
        }

        /**
         * Create [SharpnessTooLowValidator] instance with provided [threshold].
         */
        @JvmStatic
        fun of(threshold: Double): SharpnessTooLowValidator {
            // Only this factory checks the range; of() uses the constant directly.
            validateThreshold(threshold)
            return SharpnessTooLowValidator(threshold)
        }

        /**
         * Requires the threshold to lie in the interval from 0.0 to 1.0.
         */
        internal fun validateThreshold(threshold: Double) {
            requireInterval(threshold, IntervalDouble.of(
                0.0,
                1.0
            ))
        }
    }
}
