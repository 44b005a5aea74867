/*
 * Declares a check over document auto-capture detection validators that reports one failing
 * validator identifier and a set of missing identifiers.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator

internal interface DetectionValidationChecker {

    fun check(validators: List<DocumentAutoCaptureDetectionValidator>): Result

    /**
     * Both fields default to null when nothing is reported.
     */
    data class Result(
            val failedValidatorIdentifier: String? = null,
            val missingValidatorIdentifiers: Set<String>? = null,
    )
}
