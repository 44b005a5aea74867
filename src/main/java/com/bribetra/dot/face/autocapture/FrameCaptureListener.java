/*
 * Validation callback used while the analyzer's state machine is active. Each validated face
 * measurement is passed to the state machine as a capture candidate. A preview instruction is then
 * built from the updated state and step and posted for the fragment.
 */
package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.autocapture.AsyncFaceValidator;
import com.bribetra.dot.autocapture.CaptureCandidate;
import com.bribetra.dot.autocapture.FaceMeasurements;
import com.bribetra.dot.autocapture.CaptureInstruction;

public final class FrameCaptureListener implements AsyncFaceValidator.ValidationListener {

    public final FaceAutoCaptureAnalyzer analyzer;

    public FrameCaptureListener(FaceAutoCaptureAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void onValidated(FaceMeasurements measurement) {
        if (analyzer.stateMachine.isActive()) { // Only while capturing is active
            var candidate = new CaptureCandidate(measurement.getDetection(), measurement);
            // The candidate is handled before the instruction is built, so the instruction
            // reflects the state after this candidate.
            analyzer.stateMachine.onCandidate(candidate);

            CaptureInstruction previewData = CaptureInstructionFactory.createInstruction(analyzer.stateMachine.getState(), analyzer.stateMachine.getCurrentStep(), measurement, measurement.getDetection().getFrame().getRotatedMetadata());
            analyzer.instructions.postValue(previewData);
        }
    }
}
