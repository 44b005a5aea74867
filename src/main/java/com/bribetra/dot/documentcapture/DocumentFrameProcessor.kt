/*
 * Turns one BGRA frame into auto capture frame parameters plus the identifiers of failed
 * validations. Two optional crops are taken from the same source, one for document detection and
 * MRZ reading, the other for image quality analysis; the MRZ read also gets the detection result
 * and the caller's last known travel document type. Detected corners are re-expressed relative to
 * the whole source image for the returned parameters.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.geometry.RectangleDoubleFactory
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureFrameParameters
import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.document.image.ImageParametersAnalyzer
import com.bribetra.dot.document.mrz.MrzReader
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.DefaultImageCropper

class DocumentFrameProcessor(
    private val cropRectangle: RectangleDouble?,
    private val secondaryCropRectangle: RectangleDouble?,
    private val imageCropper: DefaultImageCropper,
    private val documentDetector: DocumentDetector,
    private val imageParametersAnalyzer: ImageParametersAnalyzer,
    private val mrzReader: MrzReader,
    private val frameParametersEvaluator: AutoCaptureValidationRunner
) : AutoCaptureFrameProcessor {

    override fun processFrame(bgraRawImage: BgraRawImage, travelDocumentType: TravelDocumentType?): AutoCaptureFrameProcessor.FrameProcessingResult {
        // Both crops start from the uncropped source, so a null rectangle means the whole frame is
        // used for that step.
        val croppedImage = if (cropRectangle != null) imageCropper.crop(bgraRawImage, cropRectangle) else bgraRawImage
        val imageParametersImage = if (secondaryCropRectangle != null) imageCropper.crop(bgraRawImage, secondaryCropRectangle) else bgraRawImage

        val documentDetectorResult = documentDetector.detect(croppedImage)
        val imageParameters = imageParametersAnalyzer.analyze(imageParametersImage)
        val mrzReaderResult = mrzReader.read(croppedImage, documentDetectorResult, travelDocumentType)

        val autoCaptureFrameParametersCreatedForCropRectangleBase = DocumentAutoCaptureFrameParameters(
            documentDetectorResult = documentDetectorResult,
            imageParameters = imageParameters,
            travelDocumentType = mrzReaderResult.travelDocumentType,
            machineReadableZone = mrzReaderResult.machineReadableZone
        )

        // The document corners are detected in the crop rectangle base, therefore they are rebased
        // to the whole source image.
        val detectionNormalizedRectangle = RectangleDouble.of(0.0, 0.0, 1.0, 1.0)
        // Without a crop rectangle the base is the unit rectangle, so the crop and the whole image
        // coincide.
        val base = cropRectangle ?: detectionNormalizedRectangle

        val rebasedToBaseRectangle = RectangleDoubleFactory.createNormalizedToNewBaseRectangle(detectionNormalizedRectangle, base)
        val rebasedDocumentDetectorResult = autoCaptureFrameParametersCreatedForCropRectangleBase.documentDetectorResult.let { result ->
            result.copy(corners = result.corners.rebaseTo(rebasedToBaseRectangle))
        }

        val autoCaptureFrameParameters = autoCaptureFrameParametersCreatedForCropRectangleBase.copy(
            documentDetectorResult = rebasedDocumentDetectorResult
        )

        // Validation runs on the unrebased parameters, so validators see corners in the crop's
        // coordinates; the returned result carries the rebased copy and the uncropped source
        // image.
        val validationResults = frameParametersEvaluator.collectFailedIdentifiers(autoCaptureFrameParametersCreatedForCropRectangleBase)

        return AutoCaptureFrameProcessor.FrameProcessingResult(
            bgraRawImage,
            autoCaptureFrameParameters,
            validationResults
        )
    }
}
