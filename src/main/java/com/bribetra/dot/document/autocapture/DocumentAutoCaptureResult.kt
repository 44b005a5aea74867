/*
 * Bundles one captured BGRA frame with its document detection result and an optional travel
 * document type and machine-readable zone, either of which can be null. The two internal
 * constructors copy these same four values from an image processor result or from an auto-capture
 * detection.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.processing.ImageProcessor
import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.mrz.MachineReadableZone
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage

data class DocumentAutoCaptureResult(
        val bgraRawImage: BgraRawImage,
        val documentDetectorResult: DocumentDetector.Result,
        val travelDocumentType: TravelDocumentType?,
        val machineReadableZone: MachineReadableZone?) {

    /**
     * Takes the image from the processor result itself, but the detector result, type and zone
     * from its nested detection.
     */
    internal constructor(imageProcessorResult: ImageProcessor.Result) : this(
            imageProcessorResult.bgraRawImage,
            imageProcessorResult.detection.documentDetectorResult,
            imageProcessorResult.detection.travelDocumentType,
            imageProcessorResult.detection.machineReadableZone,
    )

    /**
     * Copies all four values field for field.
     */
    internal constructor(detection: DocumentAutoCaptureDetection) : this(
            detection.bgraRawImage,
            detection.documentDetectorResult,
            detection.travelDocumentType,
            detection.machineReadableZone,
    )
}
