/*
 * Builds the default set of fourteen condition rules, each made by its create factory. They are
 * added in a fixed order: face presence, then size, bounds, yaw, pitch and image-quality checks.
 */
package com.bribetra.dot.autocapture;

import java.util.ArrayList;

/**
 * Factory that assembles the ordered list of instruction rules.
 */
public final class InstructionRules {
    /**
     * Returns a new list of the default rules.
     */
    public static ArrayList defaultRules() {
        // Each call builds a new list, so a caller can reorder or extend it without affecting
        // other callers.
        final ArrayList rules = new ArrayList();
        rules.add(FaceNotDetectedRule.create());
        rules.add(SizeTooSmallRule.create());
        rules.add(SizeTooLargeRule.create());
        rules.add(FaceOutOfBoundsRule.create());
        rules.add(YawTooLeftRule.create());
        rules.add(YawTooRightRule.create());
        rules.add(PitchTooLowRule.create());
        rules.add(PitchTooHighRule.create());
        rules.add(BrightnessTooLowRule.create());
        rules.add(BrightnessTooHighRule.create());
        rules.add(ContrastTooLowRule.create());
        rules.add(ContrastTooHighRule.create());
        rules.add(SharpnessTooLowRule.create());
        rules.add(UniqueIntensityRule.create());
        return rules;
    }
}
