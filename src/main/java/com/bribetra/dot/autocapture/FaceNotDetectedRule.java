/*
 * Face-quality rule named FACE_NOT_DETECTED that tests the detection confidence of the context's
 * face.
 */
package com.bribetra.dot.autocapture;

/**
 * Passes when a face was detected with sufficient confidence.
 */
public final class FaceNotDetectedRule implements OffsetView {

    public static FaceNotDetectedRule create() {
        return new FaceNotDetectedRule();
    }

    @Override
    public String getName() {
        return FaceQualityIssue.FACE_NOT_DETECTED.name();
    }

    @Override
    public boolean matches(CaptureContext context) {
        if (context.getFace() == null) {
            return false;
        }

        // A missing face gives false. Otherwise a confidence of 0.1 or higher matches, so 0.1
        // matches and 0.09 does not.
        return context.getFace().getConfidence() >= 0.1;
    }

}
