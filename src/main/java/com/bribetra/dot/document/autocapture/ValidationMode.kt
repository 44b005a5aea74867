package com.bribetra.dot.document.autocapture

/**
 * How strictly a document frame is validated: STRICT also requires the document to fit inside the
 * placeholder (DocumentCaptureViewModel).
 */
enum class ValidationMode {
    STANDARD, STRICT
}
