/*
 * Tracking callback that routes frames from the tracking engine. Frames with faces go to the
 * analyzer's async validator. Frames without faces count as a timeout for the active state machine
 * and publish an instruction that has no face.
 */
package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.autocapture.CapturedFrame;
import com.bribetra.dot.autocapture.DetectionResult;
import com.bribetra.dot.autocapture.CaptureInstruction;
import com.bribetra.dot.autocapture.TrackingEngine;

import java.util.ArrayList;

public final class PreviewDataListener implements TrackingEngine.Listener {

    public final FaceAutoCaptureAnalyzer analyzer;

    public PreviewDataListener(FaceAutoCaptureAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void onFrameWithoutFaces(CapturedFrame frame) {
        if (analyzer.stateMachine.isActive()) {
            analyzer.stateMachine.onTimeout();
            // A null measurement is passed because no face was found; the metadata comes from the
            // frame itself.
            CaptureInstruction previewData = CaptureInstructionFactory.createInstruction(analyzer.stateMachine.getState(), analyzer.stateMachine.getCurrentStep(), null, frame.getRotatedMetadata());
            analyzer.instructions.postValue(previewData);
        }
    }

    @Override
    public final void onFacesDetected(ArrayList detections) {
        // Submits the first detection for validation
        analyzer.asyncValidator.submit((DetectionResult) detections.get(0));
    }
}
