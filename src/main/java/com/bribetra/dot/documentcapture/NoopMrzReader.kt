package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.mrz.MrzReader
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage

// Reader that never reads anything and always returns an empty result.
internal class NoopMrzReader: MrzReader {
    /**
     * All arguments are ignored, so a null type gives the same empty result; each call builds a
     * new Result.
     */
    override fun read(bgraRawImage: BgraRawImage, documentDetectorResult: DocumentDetector.Result, type: TravelDocumentType?): MrzReader.Result {
        return MrzReader.Result()
    }
}
