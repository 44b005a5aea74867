/*
 * Turns incoming preview images into document auto capture events for observers. The first analyze
 * call computes the preview layout, publishes the visible, detection and placeholder rectangles
 * through LiveData, and builds the auto capture controller with validators chosen from
 * validationMode and mrzReadingEnabled. Later calls send frames to that controller only while
 * captureRequested is set, and report progress through the buffered eventsMutable stream. Atomic
 * flags carry requests between callers and analyze: stopAnalysis requests a capture, startAnalysis
 * asks for a fallback capture of the current frame, and pauseAnalysis or release cancel the
 * request.
 */
package com.bribetra.dot.documentcapture

import android.content.Context
import android.graphics.Matrix
import android.util.Size
import f.d.b.m2
import f.d.b.v2
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import com.bribetra.dot.core.event.BufferedLiveEvent
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.geometry.RectangleDoubleFactory
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureControllerConfiguration
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureControllerFactory
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import com.bribetra.dot.document.autocapture.QualityAttributeThresholds
import com.bribetra.dot.document.autocapture.ValidationMode
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooHighValidator
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooLowValidator
import com.bribetra.dot.document.autocapture.evaluate.DocumentDoesNotFitPlaceholderValidator
import com.bribetra.dot.document.autocapture.evaluate.DocumentNotDetectedValidator
import com.bribetra.dot.document.autocapture.evaluate.DocumentOutOfBoundsValidator
import com.bribetra.dot.document.autocapture.evaluate.HotspotsScoreTooHighValidator
import com.bribetra.dot.document.autocapture.evaluate.MrzNotValidValidator
import com.bribetra.dot.document.autocapture.evaluate.SharpnessTooLowValidator
import com.bribetra.dot.document.autocapture.evaluate.SizeTooSmallValidator
import com.bribetra.dot.document.image.BgraRawImageFactory
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.ImageSize
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class DocumentCaptureViewModel(
    private val context: Context,
    private val previewSize: ImageSize,
    private val scaleType: PreviewView.ScaleType,
    private val validationMode: ValidationMode,
    private val qualityAttributeThresholds: QualityAttributeThresholds,
    private val mrzReadingEnabled: Boolean,
    private val cameraExecutor: ExecutorService
) : PreviewAnalyzer {

    private val visibleRectangleMutable = MutableLiveData<RectangleDouble>()
    private val detectionRectangleMutable = MutableLiveData<RectangleDouble>()
    private val placeholderRectangleMutable = MutableLiveData<RectangleDouble>()
    private val eventsMutable = BufferedLiveEvent<AnalyzerEvent>()

    /**
     * Set by stopAnalysis and cleared by pauseAnalysis, release or delivery of a CAPTURED event;
     * while true, analyze sends every frame to the controller.
     */
    private val captureRequested = AtomicBoolean()
    /**
     * Set only when pauseAnalysis cancels a pending request, and consumed by the next analyze
     * call, which posts one RELEASED event.
     */
    private val captureStopped = AtomicBoolean()
    /**
     * Set by startAnalysis and consumed by the first processed frame that does not report
     * CAPTURED; that frame's detection is then delivered as the capture result.
     */
    private val captureFallbackRequested = AtomicBoolean()
    
    private lateinit var preview: DocumentPreview
    /**
     * Checked and set only inside analyze; until the first image sets it, preview and
     * documentAutoCaptureController are unassigned, and the !! at the process call depends on this
     * setup having run.
     */
    private var previewInitialized = false
    private var documentAutoCaptureController: DocumentAutoCaptureController? = null

    /**
     * Clears the controller's frame counters and candidate, if a controller was built, and tells
     * observers the analysis is PAUSED.
     */
    private fun resetCapture(viewModel: DocumentCaptureViewModel) {
        viewModel.documentAutoCaptureController?.restart()
        viewModel.eventsMutable.postValue(AnalyzerEvent(AnalyzerEvent.EventType.PAUSED, null))
    }

    override fun getSurfaceProvider() = visibleRectangleMutable

    override fun analyze(image: v2) {
        if (!previewInitialized) {
            val imageSize = ImageSize(image.width, image.height)
            val imageRotation = ImageRotation.of(image.imageInfo.rotationDegrees)

            // The layout needs the image size and rotation, so it is computed from the first
            // image; later images reuse it because this block runs only once.
            preview = PixelPointFactory.create().calculateLayout(imageSize, previewSize, imageRotation, scaleType)
            visibleRectangleMutable.postValue(preview.visibleNormalizedRectangle)
            detectionRectangleMutable.postValue(preview.normalizedCrop)

            val placeholderNormalizedRectangle = RectangleDoubleFactory.createNormalizedToNewBaseRectangle(
                preview.normalizedCrop, preview.visibleNormalizedRectangle
            )
            placeholderRectangleMutable.postValue(placeholderNormalizedRectangle)

            // Validators are added in a fixed order: three always, the placeholder fit check only
            // in STRICT mode, four quality thresholds, and the MRZ check only when MRZ reading is
            // enabled, giving 7 to 9 in total.
            val qualityAttributeValidators = mutableListOf(
                DocumentNotDetectedValidator.of(qualityAttributeThresholds.minConfidence),
                DocumentOutOfBoundsValidator.of(),
                SizeTooSmallValidator.of(qualityAttributeThresholds.minSize)
            ).apply {
                // Unlike the placeholder posted for display, this copy rebases the crop onto the
                // detection normalized rectangle rather than the visible one.
                if (validationMode == ValidationMode.STRICT) {
                    // The placeholder rectangle is rebased to the detection normalized rectangle.
                    val placeholderInDetectionRectangle = RectangleDoubleFactory.createNormalizedToNewBaseRectangle(
                        preview.normalizedCrop, preview.detectionNormalizedRectangle
                    )
                    add(DocumentDoesNotFitPlaceholderValidator.of(placeholderInDetectionRectangle))
                }

                add(SharpnessTooLowValidator.of(qualityAttributeThresholds.minSharpness))
                add(BrightnessTooLowValidator.of(qualityAttributeThresholds.brightnessInterval.min))
                add(BrightnessTooHighValidator.of(qualityAttributeThresholds.brightnessInterval.max))
                add(HotspotsScoreTooHighValidator.of(qualityAttributeThresholds.maxHotspotsScore))

                if (mrzReadingEnabled) {
                    add(MrzNotValidValidator.of())
                }
            }

            // Detection is configured with preview.detectionNormalizedRectangle while image
            // parameters such as sharpness and brightness use preview.normalizedCrop.
            val documentAutoCaptureControllerConfiguration =
                DocumentAutoCaptureControllerConfiguration.Builder(context, qualityAttributeValidators)
                    .detectionNormalizedRectangle(preview.detectionNormalizedRectangle)
                    .imageParametersNormalizedRectangle(preview.normalizedCrop)
                    .mrzReadingEnabled(mrzReadingEnabled)
                    .build()

            documentAutoCaptureController = DocumentAutoCaptureControllerFactory.create(documentAutoCaptureControllerConfiguration)

            eventsMutable.postValue(AnalyzerEvent(AnalyzerEvent.EventType.RESUMED, null))
            previewInitialized = true
        }

        // compareAndSet lets RELEASED fire once per pause, however many frames arrive afterwards.
        if (captureStopped.compareAndSet(true, false)) {
            eventsMutable.postValue(AnalyzerEvent(AnalyzerEvent.EventType.RELEASED, null))
        }

        if (captureRequested.get()) {
            val bgraRawImage = BgraRawImageFactory.create(image)
            // Example: 2_500_123_456 ns becomes 2500 ms, since integer division drops the
            // remainder.
            val timestamp = image.imageInfo.timestamp / 1_000_000 // nanoseconds to milliseconds

            val processingResult = documentAutoCaptureController!!.process(bgraRawImage, timestamp)

            // The capture request may have been canceled or finished meanwhile, therefore the capture requested flag is checked again.
            if (captureRequested.get()) {
                eventsMutable.postValue(AnalyzerEvent(AnalyzerEvent.EventType.PROCESSED, processingResult.detection))

                if (processingResult.events.contains(DocumentAutoCaptureController.ProcessingResult.Event.CANDIDATE_SELECTION_STARTED)) {
                    eventsMutable.postValue(AnalyzerEvent(AnalyzerEvent.EventType.CANDIDATE_SELECTION_STARTED, null))
                }

                if (processingResult.events.contains(DocumentAutoCaptureController.ProcessingResult.Event.CAPTURED)) {
                    val captureResult = processingResult.result!!
                    // compareAndSet clears the request and posts at most one CAPTURED event for
                    // it; if pauseAnalysis or release cleared the flag after the recheck, nothing
                    // is posted.
                    if (captureRequested.compareAndSet(true, false)) {
                        eventsMutable.postValue(AnalyzerEvent(AnalyzerEvent.EventType.CAPTURED, captureResult))
                    }
                } else {
                    // The fallback flag is consumed even if the request was cleared concurrently,
                    // and the current detection is wrapped as the result whether or not it passed
                    // validation; so startAnalysis followed by stopAnalysis captures the very
                    // first processed frame unless the controller reports CAPTURED on it.
                    if (captureFallbackRequested.compareAndSet(true, false)) {
                        val detection = processingResult.detection
                        if (captureRequested.compareAndSet(true, false)) {
                            val captureResult = DocumentAutoCaptureResult(detection)
                            eventsMutable.postValue(AnalyzerEvent(AnalyzerEvent.EventType.CAPTURED, captureResult))
                        }
                    }
                }
            }
        }

        image.close()
    }

    override fun getDefaultTargetResolution(): Size? = m2.a(this)

    override fun getTargetCoordinateSystem(): Int = m2.b(this)

    override fun updateTransform(matrix: Matrix?) = m2.c(this, matrix)

    override fun startAnalysis() {
        captureFallbackRequested.set(true)
    }

    override fun getFrameEvent(): BufferedLiveEvent<AnalyzerEvent> {
        return eventsMutable
    }

    /**
     * Starts a capture request; frames then go to the controller until CAPTURED is posted or the
     * request is canceled.
     */
    override fun stopAnalysis() {
        captureRequested.set(true)
    }

    override fun getSurfaceRequest(): MutableLiveData<RectangleDouble> {
        return placeholderRectangleMutable
    }

    override fun getExecutor(): Executor {
        return cameraExecutor
    }

    /**
     * Only a pending request is canceled; with no request, captureStopped stays unset and no
     * RELEASED event follows.
     */
    override fun pauseAnalysis() {
        if (captureRequested.compareAndSet(true, false)) {
            captureStopped.set(true)
        }
    }

    override fun getOutputSurface(): MutableLiveData<RectangleDouble> {
        return detectionRectangleMutable
    }

    /**
     * The request is cleared at once on the calling thread, while the restart and PAUSED event are
     * queued on cameraExecutor; if the controller is a DefaultDocumentAutoCaptureController, this
     * restart is what lets it accept frames again, since its process throws after a capture.
     */
    override fun release() {
        captureRequested.compareAndSet(true, false)
        cameraExecutor.execute {
            resetCapture(this)
        }
    }
}
