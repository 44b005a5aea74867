package com.bribetra.dot.face.liveness.smile;

import androidx.annotation.NonNull;

import com.bribetra.dot.camera.CameraConfiguration;
import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewScaleType;

import java.io.Serializable;
import java.util.Objects;

/**
 * {@link SmileLivenessFragment} configuration
 */
public final class SmileLivenessConfiguration implements Serializable {

    /**
     * Serializable so the configuration can travel in fragment arguments under
     * SmileLivenessFragment.CONFIGURATION. Serializing it throws NotSerializableException unless
     * CameraConfiguration and SmileLivenessConfig are serializable too.
     */
    public final CameraConfiguration cameraConfiguration;

    /**
     * Fraction of the image size. The Builder defaults it to 0.10 when unset.
     */
    public final double minFaceSizeRatio;

    /**
     * Fraction of the image size. The Builder defaults it to 0.30 when unset.
     */
    public final double maxFaceSizeRatio;

    public final SmileLivenessConfig qualityAttributeThresholds;

    public final boolean detectionLayerVisible;

    public SmileLivenessConfiguration(@NonNull final CameraConfiguration cameraConfiguration,
                                      final double minFaceSizeRatio,
                                      final double maxFaceSizeRatio,
                                      @NonNull final SmileLivenessConfig qualityAttributeThresholds,
                                      final boolean detectionLayerVisible) {

        this.cameraConfiguration = cameraConfiguration;
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.qualityAttributeThresholds = qualityAttributeThresholds;
        this.detectionLayerVisible = detectionLayerVisible;
    }

    /**
     * Returns {@link CameraConfiguration}
     *
     * @return {@link CameraConfiguration}
     */
    @NonNull
    public CameraConfiguration getCameraConfiguration() {
        return cameraConfiguration;
    }

    /**
     * Returns the maximum ratio of the face size to the size of the image
     *
     * @return the maximum ratio of the face size to the size of the image
     */
    public double getMaxFaceSizeRatio() {
        return maxFaceSizeRatio;
    }

    /**
     * Returns the minimum ratio of the face size to the size of the image
     *
     * @return the minimum ratio of the face size to the size of the image
     */
    public double getMinFaceSizeRatio() {
        return minFaceSizeRatio;
    }

    /**
     * Returns {@link SmileLivenessConfig}
     *
     * @return {@link SmileLivenessConfig}
     */
    @NonNull
    public SmileLivenessConfig getQualityAttributeThresholds() {
        return qualityAttributeThresholds;
    }

    /**
     * Returns the value indicating whether the detection layer should be visible
     *
     * @return the value indicating whether the detection layer should be visible
     */
    public boolean isDetectionLayerVisible() {
        return detectionLayerVisible;
    }


    /**
     * {@link SmileLivenessConfiguration } builder
     */
    public static final class Builder {
        /**
         * The Builder has no setter for resolution, so every configuration it builds uses 960x720.
         */
        public static final CameraConfiguration.Resolution defaultResolution = CameraConfiguration.Resolution.of(960, 720);
        public static final CameraFacing defaultFacing = CameraFacing.FRONT;
        public static final CameraPreviewScaleType defaultPreviewScaleType = CameraPreviewScaleType.FIT;

        /**
         * Boxed and nullable on purpose: null means the setter was never called, and build() then
         * uses the default.
         */
        public CameraFacing facing;
        public CameraPreviewScaleType previewScaleType;
        public Double minFaceSizeRatio;
        public Double maxFaceSizeRatio;
        public Boolean detectionLayerVisible;

        /**
         * Sets the face detection {@link CameraFacing}
         *
         * @param facing {@link CameraFacing}
         * @return {@link Builder}
         */
        @NonNull
        public Builder cameraFacing(@NonNull final CameraFacing facing) {
            // A null argument fails here with NullPointerException. The null fallback in build()
            // therefore only covers a setter that was never called.
            this.facing = Objects.requireNonNull(facing);
            return this;
        }

        /**
         * Sets the {@link CameraPreviewScaleType}
         *
         * @param previewScaleType {@link CameraPreviewScaleType}
         * @return {@link Builder}
         */
        @NonNull
        public Builder cameraPreviewScaleType(@NonNull final CameraPreviewScaleType previewScaleType) {
            this.previewScaleType = Objects.requireNonNull(previewScaleType);
            return this;
        }

        /**
         * Sets whether the detection layer should be visible
         *
         * @param detectionLayerVisible whether the detection layer should be visible
         * @return {@link Builder}
         */
        @NonNull
        public Builder detectionLayerVisible(final boolean detectionLayerVisible) {
            this.detectionLayerVisible = detectionLayerVisible;
            return this;
        }

        /**
         * Sets the maximum ratio of the face size to the size of the image
         *
         * @param maxFaceSizeRatio the maximum ratio of the face size to the size of the image
         * @return {@link Builder}
         */
        @NonNull
        public Builder maxFaceSizeRatio(final double maxFaceSizeRatio) {
            this.maxFaceSizeRatio = maxFaceSizeRatio;
            return this;
        }

        /**
         * Sets the minimum ratio of the face size to the size of the image
         *
         * @param minFaceSizeRatio the minimum ratio of the face size to the size of the image
         * @return builder
         */
        @NonNull
        public Builder minFaceSizeRatio(double minFaceSizeRatio) {
            this.minFaceSizeRatio = minFaceSizeRatio;
            return this;
        }

        /**
         * Builds {@link SmileLivenessConfiguration} object
         *
         * @return SmileLivenessConfiguration
         */
        @NonNull
        public SmileLivenessConfiguration build() {
            // Facing falls back to FRONT and scale type to FIT; resolution is always the default.
            final CameraConfiguration configuration = new CameraConfiguration(
                    facing != null ? facing : defaultFacing,
                    previewScaleType != null ? previewScaleType : defaultPreviewScaleType,
                    defaultResolution
            );

            // Thresholds always come from the default factories. Example: new Builder().build()
            // gives FRONT, FIT, 960x720, ratios 0.10 and 0.30, and a hidden detection layer.
            return new SmileLivenessConfiguration(
                    configuration,
                    minFaceSizeRatio != null ? minFaceSizeRatio : 0.10,
                    maxFaceSizeRatio != null ? maxFaceSizeRatio : 0.30,
                    SmileLivenessConfig.of(SmileLivenessConfig.SmileThreshold.create(), SmileLivenessConfig.NeutralThreshold.create()),
                    detectionLayerVisible != null ? detectionLayerVisible : false
            );
        }
    }
}
