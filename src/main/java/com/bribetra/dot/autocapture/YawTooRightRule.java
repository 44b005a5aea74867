package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.iface.enums.FaceAttributeId;

/**
 * Satisfied when a face is present and its yaw angle is at most 12.
 */
public final class YawTooRightRule implements AutoCaptureCondition {

    /**
     * Factory method for creating a {@link YawTooRightRule}.
     *
     * @return new {@link YawTooRightRule} instance
     */
    public static YawTooRightRule create() {
        return new YawTooRightRule();
    }

    @NonNull
    @Override
    public final String getIssueName() {
        return FaceQualityIssue.YAW_TOO_RIGHT.name();
    }

    @Override
    public final boolean isSatisfied(@NonNull final CaptureContext context) {
        final DetectedFace face = context.getFace();
        // Without a face the rule is not satisfied.
        if (face == null) {
            return false;
        }
        // The bound is inclusive: a yaw of 12 satisfies the rule and 12.5 does not. Any negative
        // yaw satisfies it.
        return context.getFace().getFaceData().getAttributeValue(FaceAttributeId.YAW_ANGLE) <= 12;
    }
}
