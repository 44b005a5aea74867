/*
 * Defines a per-frame auto-capture contract: process takes a BGRA frame with its timestamp and
 * returns the detection, a result that may be null, and the set of events raised.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.image.BgraRawImage

interface DocumentAutoCaptureController {
    fun process(
        bgraRawImage: BgraRawImage,
        timestampMillis: Long
    ): ProcessingResult

    data class ProcessingResult(
        val detection: DocumentAutoCaptureDetection,
        val result: DocumentAutoCaptureResult?,
        val events: Set<Event>
    ) {
        enum class Event {
            CANDIDATE_SELECTION_STARTED, CAPTURED
        }
    }

    fun restart()
}
