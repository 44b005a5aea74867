package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureDetection
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import com.bribetra.dot.document.mrz.TravelDocumentType
import com.bribetra.dot.image.BgraRawImage

/**
 * The **default document auto capture controller** implementation.
 *
 * Each input frame is processed by the [imageProcessor]. Once [minEmptyFrames] consecutive input frames
 * pass the validation, the candidate selection starts. The capture happens on the first input frame processed
 * at least [captureDelayMillis] after the candidate selection started, and its result is the sharpest
 * input frame that passed the validation.
 *
 * @property minEmptyFrames the number of consecutive input frames passing the validation that starts the candidate selection
 *
 * @property captureDelayMillis the time from the start of the candidate selection to the capture
 *
 * @property [imageProcessor] responsible for creating the frame parameters and validation results
 *
 * @property [frameCount] the number of processed frames
 *
 * @property [lastTimestamp] the timestamp of the last processed input frame
 * (see [DocumentAutoCaptureController.process])
 *
 * @property [emptyFrameStreak] the number of consecutive empty frames (i.e., not failing
 * any auto capture validation)
 *
 * @property [candidateSelectionFrame] the input frame for which the capture candidate search started
 *
 * @property [candidateSelectionTimestamp] the timestamp of the [candidateSelectionFrame]
 *
 * @property [captureFrame] the input frame for which the capture happened
 *
 * @property [travelDocumentType] the last detected travel document type
 *
 * @property [lastSharpestResult] refers to the sharpest input frame (see [AutoCaptureFrameProcessor.FrameProcessingResult])
 * that passed auto capture validation and is going to be the capture candidate
 */
class DefaultDocumentAutoCaptureController(
    private val minEmptyFrames: Int,
    private val captureDelayMillis: Int,
    private val imageProcessor: DocumentFrameProcessor
) :  DocumentAutoCaptureController {
    private var frameCount = 0
    private var lastTimestamp: Long? = null
    private var emptyFrameStreak = 0
    private var candidateSelectionFrame: Int? = null
    private var candidateSelectionTimestamp: Long? = null
    private var captureFrame: Int? = null
    private var travelDocumentType: TravelDocumentType? = null
    private var lastSharpestResult: AutoCaptureFrameProcessor.FrameProcessingResult? = null

    /**
     * After a capture, every call throws until restart() is called.
     */
    @Throws(IllegalStateException::class)
    override fun process(bgraRawImage: BgraRawImage, timestamp: Long): DocumentAutoCaptureController.ProcessingResult {
        check(captureFrame == null) { "The document auto capture process is already finished." }

        val imageProcessingResult = imageProcessor.processFrame(bgraRawImage, travelDocumentType)

        frameCount++
        lastTimestamp = timestamp

        if (imageProcessingResult.failedIdentifiers.isEmpty()) {
            emptyFrameStreak++
        } else {
            emptyFrameStreak = 0
        }

        // Selection starts exactly on the frame where the streak reaches minEmptyFrames. For
        // example, with 3 it starts on the third consecutive passing frame. Later frames never
        // restart it.
        if (candidateSelectionFrame == null && emptyFrameStreak == minEmptyFrames) {
            candidateSelectionFrame = frameCount
            candidateSelectionTimestamp = lastTimestamp
        }

        // Elapsed time comes from the caller's timestamps. For example, with selection at 1000 ms
        // and captureDelayMillis 500, capture happens on the first frame at 1500 ms or later. A
        // delay of 0 or less captures on the selection frame itself.
        val timeElapsedMillis = if (candidateSelectionTimestamp != null) lastTimestamp!! - candidateSelectionTimestamp!! else null
        if (captureFrame == null && timeElapsedMillis != null && timeElapsedMillis >= captureDelayMillis) {
            captureFrame = frameCount
        }

        val currentTravelDocumentType = imageProcessingResult.parameters.travelDocumentType

        // A frame without a detected type keeps the previous one. The kept type is passed to the
        // next processFrame call.
        if (currentTravelDocumentType != null) {
            travelDocumentType = currentTravelDocumentType
        }

        // Only passing frames can become the candidate. Strict > keeps the earlier frame on equal
        // sharpness.
        if (imageProcessingResult.failedIdentifiers.isEmpty()) {
            if (lastSharpestResult != null) {
                val currentSharpness = imageProcessingResult.parameters.imageParameters.sharpness
                val lastSharpness = lastSharpestResult!!.parameters.imageParameters.sharpness

                if (currentSharpness > lastSharpness) {
                    lastSharpestResult = imageProcessingResult
                }
            } else {
                lastSharpestResult = imageProcessingResult
            }
        } else {
            // A failed frame discards the candidate only before the candidate selection has started.
            if (candidateSelectionFrame == null) {
                lastSharpestResult = null
            }
        }

        val detection = DocumentAutoCaptureDetection(imageProcessingResult)
        // For minEmptyFrames >= 1, a candidate exists here: the frames that started selection all
        // passed, and failed frames no longer clear it once selection has started.
        val result = if (captureFrame != null) DocumentAutoCaptureResult(DocumentAutoCaptureDetection(lastSharpestResult!!)) else null

        val events = mutableSetOf<DocumentAutoCaptureController.ProcessingResult.Event>()

        // CANDIDATE_SELECTION_STARTED is reported on the selection frame only. CAPTURED is
        // reported on the capture frame.
        if (candidateSelectionFrame == frameCount) {
            events.add(DocumentAutoCaptureController.ProcessingResult.Event.CANDIDATE_SELECTION_STARTED)
        }

        if (captureFrame != null) {
            events.add(DocumentAutoCaptureController.ProcessingResult.Event.CAPTURED)
        }

        return DocumentAutoCaptureController.ProcessingResult(detection, result, events)
    }

    /**
     * Clears all state so that process() can be called again after a capture.
     */
    override fun restart() {
        frameCount = 0
        lastTimestamp = null
        emptyFrameStreak = 0
        candidateSelectionFrame = null
        candidateSelectionTimestamp = null
        captureFrame = null
        travelDocumentType = null
        lastSharpestResult = null
    }
}
