package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.autocapture.steps.CaptureStepId;
import com.bribetra.dot.face.detection.DetectedFace;

/**
 * Payload of a face auto-capture state change: the new step and the face of the frame.
 */
public final class StepChange {

    public final CaptureStepId stepId;

    public final DetectedFace detectedFace;

    public StepChange(final CaptureStepId stepId, final DetectedFace detectedFace) {
        this.stepId = stepId;
        this.detectedFace = detectedFace;
    }

    public CaptureStepId getStepId() {
        return stepId;
    }

    public DetectedFace getDetectedFace() {
        return detectedFace;
    }
}
