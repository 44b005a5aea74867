package com.bribetra.dot.autocapture;

/**
 * An auto capture condition whose rules name the check matches.
 */
public interface OffsetView extends AutoCaptureCondition {

    boolean matches(CaptureContext context);

    @Override
    default boolean isSatisfied(CaptureContext context) {
        return matches(context);
    }
}
