package com.bribetra.dot.document.mrz

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.image.BgraRawImage

/**
 * MrzReader interface.
 *
 * Call read method of MrzReader and pass [BgraRawImage], [DocumentDetector.Result] as mandatory arguments and [TravelDocumentType] as optional to specify type of travel document.
 *
 * @see DocumentDetector.Result
 * @see TravelDocumentType
 */
interface MrzReader{
    /**
     * read
     *
     * @param bgraRawImage: [BgraRawImage]=image from which should be parsed machine readable zone.
     * @param documentDetectorResult: [DocumentDetector.Result] result after executing document detection on [BgraRawImage]
     * @param travelDocumentType: [TravelDocumentType] type of travel document, if already known.
     * @return [MrzReader.Result] from analysis.
     */
    fun read(bgraRawImage: BgraRawImage, documentDetectorResult: DocumentDetector.Result,travelDocumentType: TravelDocumentType?=null): Result

    /**
     * @property travelDocumentType travel document type found in image
     * @property machineReadableZone machine readable zone result after parsing specific type of travel document
     * @property exception exception that occurred while reading, if any
     */
    data class Result(
        val travelDocumentType: TravelDocumentType? = null,
        val machineReadableZone: MachineReadableZone? = null,
        val exception: Exception? = null
    )
}
