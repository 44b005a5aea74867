/*
 * Checks every capture condition against a context and returns the descriptions of those not
 * satisfied, in list order. An empty list means every condition passed.
 */
package com.bribetra.dot.autocapture;

import java.util.ArrayList;
import java.util.List;

public final class QualityChecks {
    public final List<AutoCaptureCondition> filters;

    public QualityChecks(List<AutoCaptureCondition> filters) {
        this.filters = filters;
    }

    public final ArrayList collectFailures(CaptureContext captureContext) {
        ArrayList failures = new ArrayList<>();
        for (AutoCaptureCondition captureCondition : filters) {
            if (!captureCondition.isSatisfied(captureContext)) {
                failures.add(captureCondition.getDescription());
            }
        }

        return failures;
    }
}
