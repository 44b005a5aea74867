package com.bribetra.dot.autocapture;

/**
 * An auto capture condition whose rules name the check matches.
 */
public interface OffsetView extends AutoCaptureCondition {

    @Override
    boolean matches(CaptureContext context);
}
