/*
 * Carries one processed frame's outcome out of the capture pipeline: its BGRA image, the document
 * detector result, the travel document type and MRZ when found, and the identifiers of the
 * validators it failed.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.mrz.MachineReadableZone
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.documentcapture.AutoCaptureFrameProcessor
import com.bribetra.dot.image.BgraRawImage

/**
 * What was detected in one processed frame, with the identifiers of the validations that it failed.
 */
data class DocumentAutoCaptureDetection(
        val bgraRawImage: BgraRawImage,
        val documentDetectorResult: DocumentDetector.Result,
        val travelDocumentType: TravelDocumentType?,
        val machineReadableZone: MachineReadableZone?,
        val validatorIdentifiers: List<String>) {

    /**
     * Flattens a frame processing result, taking the nested parameters field by field and
     * failedIdentifiers as validatorIdentifiers; it is internal, so only this module builds
     * detections this way.
     */
    internal constructor(result: AutoCaptureFrameProcessor.FrameProcessingResult) : this(
            result.bgraRawImage,
            result.parameters.documentDetectorResult,
            result.parameters.travelDocumentType,
            result.parameters.machineReadableZone,
            result.failedIdentifiers,
    )
}
