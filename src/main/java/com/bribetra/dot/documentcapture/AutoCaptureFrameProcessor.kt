package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureFrameParameters
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage

interface AutoCaptureFrameProcessor {
    fun process(bgraRawImage: BgraRawImage, documentType: TravelDocumentType): Result

    /**
     * Returned per processed frame: the image together with its frame parameters and a list of
     * validator identifiers.
     */
    data class Result(
        val bgraRawImage: BgraRawImage,
        val frameParameters: DocumentAutoCaptureFrameParameters,
        val validatorIdentifiers: List<String>,
    )
}
