/*
 * Checks that every validator's declared dependencies are present among the identifiers of the
 * validators in the list.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator

internal class ValidatorDependencyChecker : DetectionValidationChecker {
    override fun check(validators: List<DocumentAutoCaptureDetectionValidator>): DetectionValidationChecker.Result {
        val identifiers = validators.map {
            it.identifier
        }.toSet()

        // Reports only the first validator, in list order, that has missing dependencies, together
        // with its full missing set. A list with no gaps, including an empty list, gets the
        // default result.
        validators.forEach { validator ->
            val missing = validator.dependencyIdentifiers.subtract(identifiers)
            if (missing.isNotEmpty()) {
                return DetectionValidationChecker.Result(validator.identifier, missing)
            }
        }

        return DetectionValidationChecker.Result()
    }
}
