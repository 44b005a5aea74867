package com.bribetra.dot.autocapture;

import java.util.List;

/**
 * Makes the QualityChecks of a list of auto-capture conditions.
 */
public final class QualityChecksFactory {

    public static QualityChecks create(final List<AutoCaptureCondition> conditions) {
        return new QualityChecks(conditions);
    }
}
