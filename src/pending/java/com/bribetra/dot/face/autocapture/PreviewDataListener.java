package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.autocapture.CapturedFrame;
import com.bribetra.dot.autocapture.DetectionResult;
import com.bribetra.dot.autocapture.PreviewData;
import com.bribetra.dot.autocapture.TrackingEngine;

import java.util.ArrayList;

/**
 * Routes tracking results. Frames without faces advance the processor's timeout and post an
 * instruction; frames with faces go to the quality checker.
 */
public final class PreviewDataListener implements TrackingEngine.Listener {

    public final FaceAutoCaptureAnalyzer analyzer;

    public PreviewDataListener(FaceAutoCaptureAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void onFrameWithoutFaces(CapturedFrame frame) {
        // While the processor is inactive, frames without faces produce no preview data.
        if (analyzer.autoCaptureProcessor.isActive()) {
            analyzer.autoCaptureProcessor.onTimeout();
            // Null is passed because there are no face measurements for this frame.
            PreviewData previewData = CaptureInstructionFactory.createInstruction(analyzer.autoCaptureProcessor.getState(), analyzer.autoCaptureProcessor.getCurrentStep(), null, frame.getRotatedMetadata());
            analyzer.instructions.postValue(previewData);
        }
    }

    /**
     * Any further detections in the same call are dropped.
     */
    @Override
    public final void onFacesDetected(ArrayList detections) {
        // Submits the first detection for validation
        analyzer.qualityChecker.submit((DetectionResult) detections.get(0));
    }
}
