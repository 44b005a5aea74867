package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.detection.DetectedFace;

/**
 * What the auto capture conditions check on one frame: the detected face and its position, both
 * null when no face was detected.
 */
public final class CaptureContext {

    public final DetectedFace face;
    public final DetectionPosition position;

    public CaptureContext(DetectedFace face, DetectionPosition position) {
        this.face = face;
        this.position = position;
    }

    public static CaptureContext create(DetectedFace face, DetectionPosition position) {
        return new CaptureContext(face, position);
    }

    public DetectedFace getFace() {
        return face;
    }

    public DetectedFace getDetectedFace() {
        return face;
    }

    public DetectionPosition getPosition() {
        return position;
    }
}
