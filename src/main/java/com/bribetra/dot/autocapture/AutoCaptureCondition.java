package com.bribetra.dot.autocapture;

/**
 * A condition that a frame must satisfy for auto capture. Its rules name the check isSatisfied or
 * test and the issue getDescription, getName or getLabel: each rule writes one of each.
 */
public interface AutoCaptureCondition {

    default boolean isSatisfied(CaptureContext context) {
        return test(context);
    }

    default boolean test(CaptureContext context) {
        return isSatisfied(context);
    }

    default String getDescription() {
        return getName();
    }

    default String getName() {
        return getLabel();
    }

    default String getLabel() {
        return getName();
    }
}
