package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.image.ImageParameters
import com.bribetra.dot.document.mrz.MachineReadableZone
import com.bribetra.dot.document.mrz.TravelDocumentType

/**
 * Document auto capture frame parameters.
 *
 * @property documentDetectorResult document detector result
 * @property imageParameters image parameters
 * @property travelDocumentType travel document type
 * @property machineReadableZone machine readable zone
 */
data class DocumentAutoCaptureFrameParameters(
        val documentDetectorResult: DocumentDetector.Result,
        val imageParameters: ImageParameters,
        val travelDocumentType: TravelDocumentType?,
        val machineReadableZone: MachineReadableZone?,
)
