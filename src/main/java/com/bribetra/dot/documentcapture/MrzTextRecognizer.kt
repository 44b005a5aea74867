package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage

interface MrzTextRecognizer {
    /**
     * documentType is the nullable type that MrzReader.read accepts; RecognizedLines holds plain
     * text lines.
     */
    fun recognizeTextLines(bgraRawImage: BgraRawImage, documentDetectorResult: DocumentDetector.Result, documentType: TravelDocumentType?): RecognizedLines

    data class RecognizedLines(
        val lines: List<String>
    )
}
