package com.bribetra.dot.documentcapture

/**
 * An event of the document auto capture analyzer, as DocumentAutoCaptureFragment observes it: its type and, for
 * PROCESSED a DocumentAutoCaptureDetection, for CAPTURED a DocumentAutoCaptureResult.
 */
class AnalyzerEvent(val type: EventType, val payload: Any?) {

    enum class EventType {
        CANDIDATE_SELECTION_STARTED, CAPTURED, PROCESSED, RESUMED, PAUSED, RELEASED
    }
}
