/*
 * Holds the two thresholds of the smile liveness check, a smile threshold and a neutral threshold,
 * each wrapped in its own serializable type. Each wrapper's constructor fixes its value, 0.45 for
 * smile and 0.15 for neutral, and offers no way to change it, so every config carries those two
 * defaults.
 */
package com.bribetra.dot.face.liveness.smile;

import java.io.Serializable;

public final class SmileLivenessConfig implements Serializable {

    /**
     * Both fields are passed in as given; the constructor does not check them for null.
     */
    public final SmileLivenessConfig.SmileThreshold smileThreshold;
    public final SmileLivenessConfig.NeutralThreshold neutralThreshold;

    public SmileLivenessConfig(final SmileLivenessConfig.SmileThreshold smileThreshold, final SmileLivenessConfig.NeutralThreshold neutralThreshold) {
        this.smileThreshold = smileThreshold;
        this.neutralThreshold = neutralThreshold;
    }

    public static SmileLivenessConfig of(
            final SmileLivenessConfig.SmileThreshold smileThreshold,
            final SmileLivenessConfig.NeutralThreshold neutralThreshold) {
        return new SmileLivenessConfig(smileThreshold, neutralThreshold);
    }

    public final SmileLivenessConfig.SmileThreshold getSmileThreshold() {
        return smileThreshold;
    }

    public final SmileLivenessConfig.NeutralThreshold getNeutralThreshold() {
        return neutralThreshold;
    }

    public static final class SmileThreshold implements Serializable {

        public final double value;

        public SmileThreshold() {
            // Fixed default; create always returns a wrapper holding 0.45.
            value = 0.45;
        }

        public static SmileLivenessConfig.SmileThreshold create() {
            return new SmileLivenessConfig.SmileThreshold();
        }

        public final double getValue() {
            return value;
        }
    }

    public static final class NeutralThreshold implements Serializable {

        public final double value;

        public NeutralThreshold() {
            // Fixed default; create always returns a wrapper holding 0.15.
            value = 0.15;
        }

        public static SmileLivenessConfig.NeutralThreshold create() {
            return new SmileLivenessConfig.NeutralThreshold();
        }

        public final double getValue() {
            return value;
        }
    }

}
