/*
 * Auto-capture condition comparing the detected face's neutral-expression attribute with a fixed
 * threshold, reported under the NEUTRAL_EXPRESSION_TOO_HIGH issue name.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.validation.DoubleArgumentCheckKt;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.iface.enums.FaceAttributeId;

/**
 * Condition met when the neutral expression score of the detected face does not exceed the threshold.
 */
public final class NeutralExpressionRule implements AutoCaptureCondition {

    public final double threshold;

    public NeutralExpressionRule(final double threshold) {
        this.threshold = threshold;
    }

    @Override
    public final String getName() {
        return  FaceQualityIssue.NEUTRAL_EXPRESSION_TOO_HIGH.name();
    }

    /**
     * Factory that rejects thresholds outside the 0 to 1 interval; the constructor itself does no
     * check.
     */
    public static NeutralExpressionRule of(final double threshold) {
        DoubleArgumentCheckKt.requireInterval(threshold, IntervalDouble.of(0, 1));
        return new NeutralExpressionRule(threshold);
    }

    @Override
    public boolean matches(final CaptureContext context) {

        // With no detected face the rule fails. Otherwise a value equal to the threshold passes:
        // threshold 0.5 accepts 0.5 and rejects 0.51.
        DetectedFace  capturedFrame = context.getDetectedFace();
        if (capturedFrame != null) {
            final double neutralExpression = context.getDetectedFace().getFaceData().getAttributeValue(FaceAttributeId.EXPRESSION_NEUTRAL);

            if (neutralExpression <= this.threshold )
                return true;
        }
        return   false;
    }

}
