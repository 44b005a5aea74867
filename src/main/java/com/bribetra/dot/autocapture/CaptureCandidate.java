package com.bribetra.dot.autocapture;

/**
 * A frame's detection with its measurements, offered to the CaptureStateMachine; the best scored
 * one is captured.
 */
public final class CaptureCandidate {

    public final DetectionResult detectionResult;

    public final FaceMeasurements faceMeasurements;

    public CaptureCandidate(final DetectionResult detectionResult, final FaceMeasurements faceMeasurements) {
        this.detectionResult = detectionResult;
        this.faceMeasurements = faceMeasurements;
    }

    public DetectionResult getDetectionResult() {
        return detectionResult;
    }

    public FaceMeasurements getFaceMeasurements() {
        return faceMeasurements;
    }

    /**
     * The face quality score, which FaceValidator stores in the measurements' brightness.
     */
    public double getScore() {
        return faceMeasurements.getBrightness();
    }
}
