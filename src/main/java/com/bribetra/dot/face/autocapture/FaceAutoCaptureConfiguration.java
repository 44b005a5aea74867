package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.camera.CameraConfiguration;
import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewScaleType;
import com.bribetra.dot.face.autocapture.quality.MatchingQualityProvider;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;

import java.io.Serializable;
import java.util.Objects;
import java.util.Set;

/**
 * Settings for one auto-capture session. Serializable so it can travel in fragment arguments and
 * be read back with getSerializable, which means every field, including the camera configuration
 * and the quality attribute set, must be serializable too.
 */
public final class FaceAutoCaptureConfiguration implements Serializable {

    public final Set<QualityAttribute> qualityAttributes;

    public final CameraConfiguration cameraConfiguration;

    public final double minFaceSizeRatio;

    public final double maxFaceSizeRatio;

    public final boolean checkAnimationEnabled;

    /**
     * Stores the values exactly as given, with no range or null checks and no check that the
     * minimum ratio is below the maximum. Defaults are filled in only by the Builder.
     */
    public FaceAutoCaptureConfiguration(CameraConfiguration cameraConfiguration, double minFaceSizeRatio, double maxFaceSizeRatio, boolean checkAnimationEnabled, Set<QualityAttribute> qualityAttributes) {
        this.cameraConfiguration = cameraConfiguration;
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.checkAnimationEnabled = checkAnimationEnabled;
        this.qualityAttributes = qualityAttributes;
    }

    /**
     * Returns {@link CameraConfiguration}.
     */
    public CameraConfiguration getCameraConfiguration() {
        return cameraConfiguration;
    }

    /**
     * @return maximum size ratio of detected face in the image
     */
    public double getMaxFaceSizeRatio() {
        return maxFaceSizeRatio;
    }

    /**
     * @return minimum size ratio of detected face in the image
     */
    public double getMinFaceSizeRatio() {
        return minFaceSizeRatio;
    }

    /**
     * @return set of {@link QualityAttribute} used for quality checking
     */
    public Set<QualityAttribute> getQualityAttributes() {
        return qualityAttributes;
    }

    /**
     * @return true if animation check is enabled otherwise false
     */
    public boolean isCheckAnimationEnabled() {
        return checkAnimationEnabled;
    }

    /**
     * Builder for {@link FaceAutoCaptureConfiguration}.
     */
    public final static class Builder {

        /**
         * The analysis resolution is not exposed as a builder setting, so every built
         * configuration uses this 960x720 cap.
         */
        public static final CameraConfiguration.Resolution IMAGE_ANALYSIS_MAX_RESOLUTION = CameraConfiguration.Resolution.of(960, 720);

        public static final CameraFacing DEFAULT_CAMERA_FACING = CameraFacing.FRONT;

        public static final CameraPreviewScaleType DEFAULT_CAMERA_PREVIEW_SCALE_TYPE = CameraPreviewScaleType.FIT;

        public static final double DEFAULT_MIN_FACE_SIZE_RATIO = 0.10;

        public static final double DEFAULT_MAX_FACE_SIZE_RATIO = 0.3;

        public static final boolean DEFAULT_CHECK_ANIMATION_ENABLED = false;

        /**
         * Evaluated once when the class loads. Every builder that leaves quality attributes unset
         * shares this same set instance.
         */
        public static final Set<QualityAttribute> DEFAULT_QUALITY_ATTRIBUTES = new MatchingQualityProvider().getQualityAttributes();

        public CameraFacing cameraFacing;

        public CameraPreviewScaleType cameraPreviewScaleType;

        /**
         * The boxed fields use null to mean "not set, use the default". A value set explicitly,
         * even false or 0.0, always overrides the default.
         */
        public Double minFaceSizeRatio;

        public Double maxFaceSizeRatio;

        public Boolean checkAnimationEnabled;

        public Set<QualityAttribute> qualityAttributes;

        /**
         * Creates new instance of {@link FaceAutoCaptureConfiguration} with configuration provided by this builder.
         */
        public FaceAutoCaptureConfiguration build() {
            // Facing and scale type fall back to their defaults independently, so setting only one
            // keeps the default for the other.
            final var cameraConfiguration = new CameraConfiguration(
                    cameraFacing != null ? cameraFacing : DEFAULT_CAMERA_FACING,
                    cameraPreviewScaleType != null ? cameraPreviewScaleType : DEFAULT_CAMERA_PREVIEW_SCALE_TYPE,
                    IMAGE_ANALYSIS_MAX_RESOLUTION);
            return new FaceAutoCaptureConfiguration(
                    cameraConfiguration,
                    minFaceSizeRatio != null ? minFaceSizeRatio : DEFAULT_MIN_FACE_SIZE_RATIO,
                    maxFaceSizeRatio != null ? maxFaceSizeRatio : DEFAULT_MAX_FACE_SIZE_RATIO,
                    checkAnimationEnabled != null ? checkAnimationEnabled : DEFAULT_CHECK_ANIMATION_ENABLED,
                    qualityAttributes != null ? qualityAttributes : DEFAULT_QUALITY_ATTRIBUTES
            );
        }

        /**
         * Sets camera facing that will be used for image capturing. Default value is {@link Builder#DEFAULT_CAMERA_FACING}.
         */
        public Builder cameraFacing(CameraFacing cameraFacing) {
            // Null is rejected here, so a null field can only mean the setter was never called.
            this.cameraFacing = Objects.requireNonNull(cameraFacing);
            return this;
        }

        /**
         * Sets camera preview scale type that will be used for camera preview. Default value is {@link Builder#DEFAULT_CAMERA_PREVIEW_SCALE_TYPE}.
         */
        public Builder cameraPreviewScaleType(CameraPreviewScaleType cameraPreviewScaleType) {
            this.cameraPreviewScaleType = Objects.requireNonNull(cameraPreviewScaleType);
            return this;
        }

        /**
         * Sets flag that determines whether animation check is enabled.
         */
        public Builder checkAnimationEnabled(boolean checkAnimationEnabled) {
            // Once called, even with false, the default no longer applies.
            this.checkAnimationEnabled = checkAnimationEnabled;
            return this;
        }

        /**
         * Sets maximum size ratio of detected face in the image. <br>
         * Default value is {@link Builder#DEFAULT_MAX_FACE_SIZE_RATIO}.
         */
        public Builder maxFaceSizeRatio(double maxFaceSizeRatio) {
            this.maxFaceSizeRatio = maxFaceSizeRatio;
            return this;
        }

        /**
         * Sets minimum size ratio of detected face in the image. <br>
         * Default value is {@link Builder#DEFAULT_MIN_FACE_SIZE_RATIO}.
         */
        public Builder minFaceSizeRatio(double minFaceSizeRatio) {
            this.minFaceSizeRatio = minFaceSizeRatio;
            return this;
        }

        /**
         * Sets {@link QualityAttribute} that will be used for quality checking. <br>
         * Default value is {@link Builder#DEFAULT_QUALITY_ATTRIBUTES}.
         */
        public Builder qualityAttributes(Set<QualityAttribute> qualityAttributes) {
            this.qualityAttributes = Objects.requireNonNull(qualityAttributes);
            return this;
        }

    }
}
