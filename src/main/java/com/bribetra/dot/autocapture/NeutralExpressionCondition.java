/*
 * Capture condition that holds when the face's EXPRESSION_NEUTRAL attribute value reaches a
 * threshold; it reports NEUTRAL_EXPRESSION_TOO_LOW as its name. The static of checks the threshold
 * against the interval 0.0 to 1.0 through requireInterval before building, but the public
 * constructor skips that check.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.validation.DoubleArgumentCheckKt;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.iface.enums.FaceAttributeId;

public final class NeutralExpressionCondition implements AutoCaptureCondition {

    public static NeutralExpressionCondition of(final double threshold) {
        DoubleArgumentCheckKt.requireInterval(threshold, IntervalDouble.of(0.0, 1.0));
        return new NeutralExpressionCondition(threshold);
    }

    public final double threshold;

    public NeutralExpressionCondition(final double threshold) {
        this.threshold = threshold;
    }

    @Override
    public final String getName() {
        return FaceQualityIssue.NEUTRAL_EXPRESSION_TOO_LOW.name();
    }

    @Override
    public final boolean isSatisfied(final CaptureContext context) {
        final DetectedFace face = context.getFace();
        // Without a detected face the condition is never satisfied.
        if (face == null) {
            return false;
        }

        // The comparison is inclusive: with a threshold of 0.5, a value of exactly 0.5 satisfies
        // it.
        return context.getFace().getFaceData().getAttributeValue(FaceAttributeId.EXPRESSION_NEUTRAL) >= threshold;
    }
}
