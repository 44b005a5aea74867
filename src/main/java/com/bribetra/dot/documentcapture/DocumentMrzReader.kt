/*
 * Reads an MRZ in two stages. First it recognizes text lines in the image and resolves which
 * travel document type their shape fits; then it parses those lines as that type. Failures do not
 * propagate: they come back inside MrzReader.Result.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.mrz.MrzReader
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage

/**
 * Implementation of a MRZ reader.
 */
internal class DocumentMrzReader(
        private val mrzTextRecognizer: MrzTextRecognizer,
        travelDocumentTypeResolver: TravelDocumentTypeResolver,
        private val mrzParser: MrzParser2
) : MrzReader {

    /**
     * Stored as the TravelDocumentDetector interface, so only detect is used here.
     */
    private val travelDocumentTypeResolver: TravelDocumentDetector = travelDocumentTypeResolver

    override fun read(
            bgraRawImage: BgraRawImage,
            documentDetectorResult: DocumentDetector.Result,
            type: TravelDocumentType?
    ): MrzReader.Result {
        // An exception from either recognition or type detection returns early, with neither a
        // type nor parsed data.
        val travelDocumentResult = try {
            travelDocumentTypeResolver.detect(mrzTextRecognizer.recognizeTextLines(bgraRawImage, documentDetectorResult, type).lines)
        } catch (e: Exception) {
            return MrzReader.Result(
                    null,
                    null,
                    e
            )
        }
        val lines = travelDocumentResult.lines
        val detectedTravelDocumentType = travelDocumentResult.travelDocumentType
        // A parse failure still reports the detected type along with the exception.
        return try {
            MrzReader.Result(detectedTravelDocumentType, mrzParser.parse2(detectedTravelDocumentType, lines))
        } catch (e: Exception) {
            MrzReader.Result(detectedTravelDocumentType, null, e)
        }
    }

}
