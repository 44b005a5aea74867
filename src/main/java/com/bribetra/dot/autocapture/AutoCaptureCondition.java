package com.bribetra.dot.autocapture;

/**
 * A condition that a frame must satisfy for auto capture. Its rules name the check isSatisfied,
 * test or matches and the issue getDescription, getName, getLabel or getIssueName: each rule
 * writes one of each, and the others lead to it.
 */
public interface AutoCaptureCondition {

    default boolean isSatisfied(CaptureContext context) {
        return test(context);
    }

    default boolean test(CaptureContext context) {
        return matches(context);
    }

    default boolean matches(CaptureContext context) {
        return isSatisfied(context);
    }

    default String getDescription() {
        return getName();
    }

    default String getName() {
        return getLabel();
    }

    default String getLabel() {
        return getIssueName();
    }

    default String getIssueName() {
        return getName();
    }
}
