package com.bribetra.dot.document.autocapture.evaluate

/**
 * One rule that a document frame must pass before it is captured. A validator runs only when the
 * validators that it depends on (by identifier) have passed.
 */
interface DocumentAutoCaptureDetectionValidator {

    val identifier: String

    val dependencyIdentifiers: Set<String>

    fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean
}
