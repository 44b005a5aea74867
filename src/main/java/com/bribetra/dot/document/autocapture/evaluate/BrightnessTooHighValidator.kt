/*
 * Passes a frame only while its image brightness is at or below a threshold, 0.9 by default;
 * construction goes through the companion factories, and only the one taking an explicit threshold
 * checks it against 0.0 to 1.0.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.requireInterval

/**
 * Validates that the brightness has not exceeded a threshold.
 *
 * @property threshold threshold
 */
class BrightnessTooHighValidator private constructor(
        private val threshold: Double,
) : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "BRIGHTNESS_TOO_HIGH"

    /**
     * Lists the identifier that DocumentOutOfBoundsValidator declares.
     */
    override val dependencyIdentifiers: Set<String> = setOf(
            "DOCUMENT_OUT_OF_BOUNDS",
    )

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        // Equality passes: with the default, brightness 0.9 gives true and 0.91 gives false.
        return documentAutoCaptureFrameParameters.imageParameters.brightness <= threshold
    }

    companion object {
        const val DEFAULT_THRESHOLD = 0.9

        @JvmStatic
        fun of(): BrightnessTooHighValidator {
            return BrightnessTooHighValidator(DEFAULT_THRESHOLD)
        }

        @JvmStatic
        fun of(threshold: Double): BrightnessTooHighValidator {
            validateThreshold(threshold)
            return BrightnessTooHighValidator(threshold)
        }

        internal fun validateThreshold(threshold: Double) {
            requireInterval(threshold, IntervalDouble.of(0.0, 1.0))
        }
    }
}
