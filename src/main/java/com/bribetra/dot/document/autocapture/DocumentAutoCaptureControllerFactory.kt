package com.bribetra.dot.document.autocapture

import app.ocr.bridge.OcrEngine
import com.bribetra.dot.document.detection.DocumentDetectorFactory
import com.bribetra.dot.document.image.ImageParametersAnalyzerFactory
import com.bribetra.dot.document.mrz.MrzReaderConfiguration
import com.bribetra.dot.document.mrz.MrzReaderFactory
import com.bribetra.dot.documentcapture.AutoCaptureDetectionFactory
import com.bribetra.dot.documentcapture.DefaultDocumentAutoCaptureController
import com.bribetra.dot.documentcapture.DocumentFrameProcessor
import com.bribetra.dot.documentcapture.SamDocumentAdapter
import com.bribetra.dot.documentcapture.ValidatorDependencyChecker
import com.bribetra.dot.image.DefaultImageCropper

/**
 * Builds the [DocumentAutoCaptureController] of a [DocumentAutoCaptureControllerConfiguration]: each frame is
 * cropped, its document detected, its image parameters measured and (when enabled) its MRZ read, then checked by
 * the configured validators.
 */
object DocumentAutoCaptureControllerFactory {

    /** Consecutive passing frames that start the candidate selection. */
    private const val MIN_VALID_FRAMES = 2

    /** Time from the start of the candidate selection to the capture. */
    private const val CAPTURE_DELAY_MILLIS = 1000

    @JvmStatic
    fun create(configuration: DocumentAutoCaptureControllerConfiguration): DocumentAutoCaptureController {
        val check = ValidatorDependencyChecker().check(configuration.validators)
        require(check.failedValidatorIdentifier == null) {
            "Validator '${check.failedValidatorIdentifier}' needs the validators ${check.missingValidatorIdentifiers}."
        }
        val mrzReader = if (configuration.isMrzReadingEnabled) {
            MrzReaderFactory.create(MrzReaderConfiguration(configuration.context))
        } else {
            MrzReaderFactory.createNoopInstance()
        }
        val frameProcessor = DocumentFrameProcessor(
            configuration.detectionNormalizedRectangle,
            configuration.imageParametersNormalizedRectangle,
            DefaultImageCropper(SamDocumentAdapter(OcrEngine.getInstance("samdocument"))),
            DocumentDetectorFactory.create(),
            ImageParametersAnalyzerFactory.create(),
            mrzReader,
            AutoCaptureDetectionFactory.createChain(configuration.validators)
        )
        return DefaultDocumentAutoCaptureController(MIN_VALID_FRAMES, CAPTURE_DELAY_MILLIS, frameProcessor)
    }
}
