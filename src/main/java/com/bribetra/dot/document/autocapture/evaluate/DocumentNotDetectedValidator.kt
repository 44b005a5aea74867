/*
 * Passes a frame when the document detector's confidence reaches a minimum, 0.9 by default;
 * callers build it through the companion factories, where only the overload taking a threshold
 * checks it against 0.0 to 1.0.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.requireInterval

/**
 * Validates that the document was detected by checking the threshold.
 *
 * @property minConfidenceThreshold minimum confidence threshold
 */
class DocumentNotDetectedValidator private constructor(
        private val minConfidenceThreshold: Double,
) : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "DOCUMENT_NOT_DETECTED"

    /**
     * No dependencies are declared, unlike the brightness validators that list
     * DOCUMENT_OUT_OF_BOUNDS.
     */
    override val dependencyIdentifiers: Set<String> = emptySet()

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        // Reaching the threshold is enough: with the default, confidence 0.9 passes and 0.89
        // fails.
        return documentAutoCaptureFrameParameters.documentDetectorResult.confidence >= minConfidenceThreshold
    }

    companion object {
        const val DEFAULT_THRESHOLD_MIN_CONFIDENCE = 0.9

        @JvmStatic
        fun of(): DocumentNotDetectedValidator {
            return DocumentNotDetectedValidator(DEFAULT_THRESHOLD_MIN_CONFIDENCE)
        }

        @JvmStatic
        fun of(minConfidenceThreshold: Double): DocumentNotDetectedValidator {
            validateMinConfidenceThreshold(minConfidenceThreshold)
            return DocumentNotDetectedValidator(minConfidenceThreshold)
        }

        internal fun validateMinConfidenceThreshold(minConfidenceThreshold: Double) {
            requireInterval(minConfidenceThreshold, IntervalDouble.of(0.0, 1.0))
        }
    }
}
