/*
 * Accepts a capture context only when a face is present and its unique-intensity-levels attribute
 * reaches 0.525. The rule is named after UNIQUE_INTENSITY_LEVELS_TOO_LOW.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.iface.enums.FaceAttributeId;

public final class UniqueIntensityRule implements AutoCaptureCondition {

    public static UniqueIntensityRule create() {
        return new UniqueIntensityRule();
    }

    @Override
    public final String getName() {
        return FaceQualityIssue.UNIQUE_INTENSITY_LEVELS_TOO_LOW.name();
    }

    @Override
    public final boolean isSatisfied(CaptureContext captureContext) {
        DetectedFace face = captureContext.getFace();
        if (face == null) {
            return false;
        }
        // The bound is inclusive: 0.525 passes and 0.52 fails.
        return captureContext.getFace().getFaceData().getAttributeValue(FaceAttributeId.UNIQUE_INTENSITY_LEVELS) >= 0.525D;
    }
}
