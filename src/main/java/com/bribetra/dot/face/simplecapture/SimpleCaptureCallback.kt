/*
 * Bridges tracking-engine callbacks to FaceSimpleCaptureAnalyzer. Every frame publishes the
 * current detection results to facesEvent, or null when no face is seen. When a capture has been
 * requested, the first result is turned into a TrackedFace and published on captureEvent. The
 * captureRequested flag is state shared with the analyzer.
 */
package com.bribetra.dot.face.simplecapture

import com.bribetra.dot.autocapture.CapturedFrame
import com.bribetra.dot.autocapture.DefaultFaceQualityEvaluator
import com.bribetra.dot.autocapture.DefaultPassiveLivenessEvaluator
import com.bribetra.dot.autocapture.DetectionResult
import com.bribetra.dot.autocapture.FrameBgrConverter
import com.bribetra.dot.autocapture.FaceWrapper
import com.bribetra.dot.autocapture.TrackedFace
import com.bribetra.dot.autocapture.TrackingEngine
import com.bribetra.dot.face.image.BgrRawImageFactory
import com.bribetra.dot.face.quality.FaceAspectsExtractor

class SimpleCaptureCallback(private val viewModel: FaceSimpleCaptureAnalyzer) :
    TrackingEngine.Listener {
    override fun onFrameWithoutFaces(frame: CapturedFrame) {
        // A null value signals that this frame had no faces.
        viewModel.facesEvent.postValue(null)
    }

    override fun onFacesDetected(results: ArrayList<DetectionResult>) {
        viewModel.facesEvent.postValue(results)
        // compareAndSet clears the flag atomically, so one request yields exactly one capture
        // event even if frames arrive on several threads.
        if (viewModel.captureRequested.compareAndSet(true, false) == true) {
            // Only the first detection result is captured. Its frame is converted to BGR, so the
            // TrackedFace holds a BGR raw image, as in DefaultFaceDetector.
            val selectedResult = results[0]
            val face = TrackedFace(
                FaceWrapper(selectedResult.face), BgrRawImageFactory
                    .create(FrameBgrConverter.convertToBgr(selectedResult.frame)),
                FaceAspectsExtractor(), DefaultFaceQualityEvaluator(), DefaultPassiveLivenessEvaluator()
            )
            viewModel.captureEvent.postValue(
                FaceSimpleCaptureEvent.of(
                    FaceSimpleCaptureEvent.EventCode.CAPTURE,
                    face
                )
            )
        }
    }

}
