/*
 * Holds auto-capture settings in final fields: confidence and deviation thresholds, the list of
 * conditions, the face count, the timeout and a region. The nested Builder collects optional
 * values. build fills in a default for each one left unset, so callers only set what differs from
 * the defaults.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.geometry.RectangleDouble;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CaptureConfig {


    public final double minConfidence;

    public final double maxDeviation;

    /**
     * The list reference is stored as passed, so later changes to the caller's list show through
     * this field.
     */
    public final List<AutoCaptureCondition> steps;

    public final int faceCount;

    public final int timeoutMillis;

    public final RectangleDouble region;


    /**
     * No values are validated here; region is null when the Builder never called setRegion.
     */
    public CaptureConfig(double minConfidence, double maxDeviation, List<AutoCaptureCondition> steps, int faceCount, int timeoutMillis, final RectangleDouble region) {
        this.minConfidence = minConfidence;
        this.maxDeviation = maxDeviation;
        this.steps = steps;
        this.faceCount = faceCount;
        this.timeoutMillis = timeoutMillis;
        this.region = region;
    }


    public final int getTimeoutMillis() {
        return timeoutMillis;
    }

    public final RectangleDouble getRegion() {
        return region;
    }

    public final double getMaxDeviation() {
        return maxDeviation;
    }

    public final double getMinConfidence() {
        return minConfidence;
    }

    public final int getFaceCount() {
        return faceCount;
    }

    public final List<AutoCaptureCondition> getSteps() {
        return steps;
    }



    /**
     * Builder
     */
    public final static class Builder {


        /**
         * This is the caller's list itself, and build passes the same reference on to the config.
         */
        public final List<AutoCaptureCondition> steps;

        /**
         * These are boxed so that null marks a value as unset, which lets build tell unset from an
         * explicit value.
         */
        public Double minConfidence, maxDeviation;

        public Integer faceCount, timeoutMillis;

        public RectangleDouble region;


        public Builder(final ArrayList<AutoCaptureCondition> conditions) {
            this.steps = conditions;
        }


        public final Builder setMinConfidence(double minConfidence) {
            this.minConfidence = minConfidence;
            return this;
        }

        public final Builder setMaxDeviation(double maxDeviation) {
            this.maxDeviation = maxDeviation;
            return this;
        }

        /**
         * This is the only setter for faceCount and it fixes it at 1; without it, build uses 2.
         */
        public final Builder setSingleFace() {
            this.faceCount = 1;
            return this;
        }


        /**
         * Shortens the timeout to 600 ms from the 1000 ms that build uses by default.
         */
        public final Builder useShortTimeout() {
            this.timeoutMillis = 600;
            return this;
        }

        public final Builder setRegion(final RectangleDouble region) {
            // Passing null throws NullPointerException at once, whereas never calling this leaves
            // region null in the built config.
            this.region = Objects.requireNonNull(region);
            return this;
        }


        /**
         * Example: if only setMinConfidence(0.5) was called, the result has minConfidence 0.5,
         * maxDeviation 0.3, faceCount 2, timeoutMillis 1000 and a null region.
         */
        public final CaptureConfig build() {
            return new CaptureConfig(
                    minConfidence != null ? minConfidence : 0.1,
                    maxDeviation != null ? maxDeviation : 0.3,
                    this.steps,
                    faceCount != null ? faceCount : 2,
                    timeoutMillis != null ? timeoutMillis : 1000,
                    region
            );
        }

    }

}
