package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage

interface MrzTextRecognizer {
    /**
     * Here documentType is non-null, unlike the nullable type MrzReader.read accepts; Result holds
     * plain text lines.
     */
    fun recognize(bgraRawImage: BgraRawImage, documentDetectorResult: DocumentDetector.Result, documentType: TravelDocumentType): Result

    data class Result(
        val lines: List<String>
    )
}
