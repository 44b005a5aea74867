/*
 * Recognizes MRZ text on a captured document. It wraps the detector's corners, confidence and
 * width-to-height ratio into a quad in pixel space. It rectifies the document to a rectangle sized
 * by the MRZ scale of the requested type, then runs the engine's MRZ extraction with the two model
 * buffers. It returns the recognized lines with all spaces removed.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage
import app.ocr.bridge.ImageData
import app.ocr.bridge.NativeBytes
import app.ocr.bridge.Quad
import app.ocr.bridge.ScoredQuad
import image.Image2
import image.Rectangle

/**
 * [MrzTextRecognizer] implementation that uses OCR engine.
 * @param samDocumentAdapter adapter of OcrEngine functions
 * @param featureModel OCR engine model file
 * @param sequencerModel OCR engine model file
 * @param perspectiveWarper warps the detected document to the target rectangle
 */
internal class DocumentTextRecognizer(
        private val featureModel: NativeBytes,
        private val sequencerModel: ImageData,
        perspectiveWarper: DocumentImageRectifier,
        samDocumentAdapter: SamDocumentAdapter
) : MrzTextRecognizer {

    private val perspectiveWarper: DocumentImageRectifier = perspectiveWarper
    private val samDocumentAdapter: DocumentImageProcessor = samDocumentAdapter

    override fun recognizeTextLines(bgraRawImage: BgraRawImage, documentDetectorResult: DocumentDetector.Result, type: TravelDocumentType?): MrzTextRecognizer.RecognizedLines {
        val rawImage = Image2.tryCreate(bgraRawImage.size.width, bgraRawImage.size.height, bgraRawImage.bytes)
        // Corners arrive normalized and are converted to pixels of the source image before being
        // handed to the engine.
        val detectedDocument = bgraRawImage.size?.let { imageSize ->
            ScoredQuad.create(
                    documentDetectorResult.widthToHeightRatio,
                    Quad.create(CornersToPixels.toPixelCorners(documentDetectorResult.corners, imageSize), documentDetectorResult.confidence),
                    ScoredQuad.ResultHolder.wrap(null)
            )
        }
        // The score is used as the document's width-to-height ratio to size the output.
        val detectedDocumentWidthToHeightRatio = detectedDocument!!.score
        // scale type 4 is used when no travel document type is given
        val scaleType = if (type == null) 4 else TravelDocumentMrzScales.parseScaleType(type.name)

        // The width is the type's scale times 1200; the height is 0.4 of that width divided by the
        // ratio. For example, scale 1.0 and ratio 1.5 give a 1200 by 320 target.
        val factor = TravelDocumentMrzScales.getScale(scaleType)*1200
        val selectedScaleResizedWidth = factor.toInt()
        val selectedScaleResizedHeight = (factor.toInt()*0.4/detectedDocumentWidthToHeightRatio).toInt()
        val targetRectangle = Rectangle.tryCreate(selectedScaleResizedWidth, selectedScaleResizedHeight)
        val normalizedDocumentImage = perspectiveWarper.rectify(rawImage, detectedDocument, targetRectangle)
        val output = samDocumentAdapter.extractMrz(normalizedDocumentImage, featureModel, sequencerModel)
        val unfilteredLinesOfMrz = output.points.map { line -> line.text }
        // Spaces are stripped so that line lengths can match each type's characters per line in
        // TravelDocumentTypeResolver.
        return MrzTextRecognizer.RecognizedLines(unfilteredLinesOfMrz.map {
            it.replace(" ", "")
        })
    }
}
