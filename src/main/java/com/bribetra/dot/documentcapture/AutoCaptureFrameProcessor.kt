/*
 * Declares a frame processor that takes a BGRA image and an optional travel document type and
 * returns the image, the computed frame parameters and the identifiers that failed.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureFrameParameters
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage

interface AutoCaptureFrameProcessor {
    fun processFrame(bgraRawImage: BgraRawImage, documentType: TravelDocumentType?): FrameProcessingResult

    data class FrameProcessingResult(
        val bgraRawImage: BgraRawImage,
        val parameters: DocumentAutoCaptureFrameParameters,
        val failedIdentifiers: List<String>,
    )
}
