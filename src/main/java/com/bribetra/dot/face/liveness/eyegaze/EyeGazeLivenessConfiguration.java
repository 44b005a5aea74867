package com.bribetra.dot.face.liveness.eyegaze;

import com.bribetra.dot.camera.CameraConfiguration;
import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewScaleType;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Complete configuration for the Eye Gaze Liveness check
 */
public final class EyeGazeLivenessConfiguration implements Serializable {

    /**
     * Both face size ratios are fractions of the smaller edge of the analysed frame. The analyzer
     * turns them into pixel sizes, e.g. 720 * 0.1 = 72 px and 720 * 0.3 = 216 px.
     */
    public final double minFaceSizeRatio;
    public final double maxFaceSizeRatio;
    public final double proximityTolerance;
    public final int minValidSegmentCount;
    /**
     * Stored as passed, not copied. Changing the list after build() changes this configuration
     * too.
     */
    public final List<Segment> segments;
    public final CameraConfiguration cameraConfiguration;
    public final TransitionType transitionType;

    /**
     * Nothing is validated here. Ratios, tolerance, count and list are taken exactly as given.
     */
    public EyeGazeLivenessConfiguration(final CameraConfiguration cameraConfiguration,
                                        final double minFaceSizeRatio,
                                        final double maxFaceSizeRatio,
                                        final double proximityTolerance,
                                        final List<Segment> segments,
                                        final int minValidSegmentCount,
                                        final TransitionType transitionType) {

        this.cameraConfiguration = cameraConfiguration;
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.proximityTolerance = proximityTolerance;
        this.segments = segments;
        this.minValidSegmentCount = minValidSegmentCount;
        this.transitionType = transitionType;
    }

    public CameraConfiguration getCameraConfiguration() {
        return cameraConfiguration;
    }

    public double getMaxFaceSizeRatio() {
        return maxFaceSizeRatio;
    }

    public double getMinFaceSizeRatio() {
        return minFaceSizeRatio;
    }

    public int getMinValidSegmentCount() {
        return minValidSegmentCount;
    }

    public double getProximityTolerance() {
        return proximityTolerance;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public TransitionType getTransitionType() {
        return transitionType;
    }

    /**
     * Picks the overlay view in EyeGazeLivenessFragment: MOVE uses AnimatedTransitionView, FADE
     * uses FaceOverlayView. It is ignored when system animations are off.
     */
    public enum TransitionType {
        MOVE,
        FADE
    }

    /**
     * Eye Gaze Liveness check configuration builder
     */
    public static final class Builder {

        /**
         * Upper bound for analysis frames. At 960x720 the smaller edge is 720, so the default
         * ratios give 72 px and 216 px.
         */
        public static final CameraConfiguration.Resolution IMAGE_ANALYSIS_MAX_RESOLUTION = CameraConfiguration.Resolution.of(960, 720);

        public static final double DEFAULT_PROXIMITY_TOLERANCE = 0.5;

        public static final double DEFAULT_MIN_FACE_SIZE_RATIO = 0.1;

        public static final double DEFAULT_MAX_FACE_SIZE_RATIO = 0.3;

        public static final int DEFAULT_MIN_VALID_SEGMENT_COUNT = 4;

        public static final TransitionType DEFAULT_TRANSITION_TYPE = TransitionType.MOVE;

        public final List<Segment> segments;
        /**
         * Boxed so that null means "not set". build() replaces each null with its DEFAULT_
         * constant.
         */
        public Double minFaceSizeRatio;
        public Double maxFaceSizeRatio;
        public Double proximityTolerance;
        public Integer minValidSegmentCount;
        public TransitionType transitionType;

        public Builder(final List<Segment> segments) {
            // Segments are the only required input. A null list fails here with
            // NullPointerException rather than later in build().
            this.segments = Objects.requireNonNull(segments);
        }

        /**
         * The camera is always front-facing with FIT scaling, and no setter changes that. Each
         * call creates a new configuration, so one builder can produce several.
         */
        public EyeGazeLivenessConfiguration build() {
            return new EyeGazeLivenessConfiguration(new CameraConfiguration(
                    CameraFacing.FRONT,
                    CameraPreviewScaleType.FIT,
                    IMAGE_ANALYSIS_MAX_RESOLUTION),
                    minFaceSizeRatio != null ? minFaceSizeRatio : DEFAULT_MIN_FACE_SIZE_RATIO,
                    maxFaceSizeRatio != null ? maxFaceSizeRatio : DEFAULT_MAX_FACE_SIZE_RATIO,
                    proximityTolerance != null ? proximityTolerance : DEFAULT_PROXIMITY_TOLERANCE,
                    segments,
                    minValidSegmentCount != null ? minValidSegmentCount : DEFAULT_MIN_VALID_SEGMENT_COUNT,
                    transitionType == null ? DEFAULT_TRANSITION_TYPE : transitionType);
        }

        /**
         * Sets the maximum face size ratio that may be used by Eye Gaze Liveness check
         *
         * @param maxFaceSizeRatio The maximum face size ratio
         * @return The builder
         */
        public Builder maxFaceSizeRatio(final double maxFaceSizeRatio) {
            this.maxFaceSizeRatio = maxFaceSizeRatio;
            return this;
        }

        /**
         * Sets the minimum face size ratio that may be used by Eye Gaze Liveness check
         *
         * @param minFaceSizeRatio The minimum face size ratio
         * @return The builder
         */
        public Builder minFaceSizeRatio(final double minFaceSizeRatio) {
            this.minFaceSizeRatio = minFaceSizeRatio;
            return this;
        }

        /**
         * Sets the minimum number of valid segments required for successful liveness check result.
         *
         * @param minValidSegmentCount The minimum number of valid segments required for successful liveness check result
         * @return The builder
         */
        public Builder minValidSegmentCount(final int minValidSegmentCount) {
            this.minValidSegmentCount = minValidSegmentCount;
            return this;
        }

        /**
         * Sets how much of the target should be visible at the end of the animation.
         * <p>
         * Should be a value between {@code 0.0} and {@code 1.0}.
         * <table summary="Suggested values">
         * <tr><th>Value</th><th>Target visibility in percent</th></tr>
         * <tr><td>0.0</td><td>0%</td></tr>
         * <tr><td>0.25</td><td>25%</td></tr>
         * <tr><td>0.5</td><td>50%</td></tr>
         * <tr><td>0.75</td><td>75%</td></tr>
         * <tr><td>1.0</td><td>100%</td></tr>
         * </table>
         *
         * @param proximityTolerance The desired visibility of a target at the end of animation.
         * @return The builder
         */
        public Builder proximityTolerance(final double proximityTolerance) {
            this.proximityTolerance = proximityTolerance;
            return this;
        }

        /**
         * Sets the transition type of animation.
         *
         * @param transitionType The transition type of a animation
         * @return The builder
         */
        public Builder transitionType(final TransitionType transitionType) {
            // A null transition type is rejected here, although build() would have used the
            // default for an unset one.
            this.transitionType = Objects.requireNonNull(transitionType);
            return this;
        }
    }
}
