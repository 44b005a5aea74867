/*
 * Holds the camera settings and face size ratios for simple capture; it is Serializable so the
 * fragment can receive it through its arguments. The builder fills any value left unset with a
 * default and always uses the fixed analysis resolution.
 */
package com.bribetra.dot.face.simplecapture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribetra.dot.camera.CameraConfiguration;
import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewScaleType;

import java.io.Serializable;
import java.util.Objects;

public final class FaceSimpleCaptureConfiguration implements Serializable
{
    public final CameraConfiguration cameraConfiguration;

    public final double minFaceSizeRatio;
    public final double maxFaceSizeRatio;

    public FaceSimpleCaptureConfiguration(final CameraConfiguration cameraConfiguration,
                                          final double minFaceSizeRatio,
                                          final double maxFaceSizeRatio)
    {
        this.cameraConfiguration = cameraConfiguration;
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
    }

    @NonNull
    public CameraConfiguration getCameraConfiguration()
    {
        return cameraConfiguration;
    }

    public double getMaxFaceSizeRatio() {
        return maxFaceSizeRatio;
    }

    public double getMinFaceSizeRatio() {
        return minFaceSizeRatio;
    }

    public final static class Builder
    {
        /**
         * Fractions of the shorter side of the analyzed frame; for a 960x720 frame they give 72
         * and 216 pixels.
         */
        public final static double DEFAULT_MIN_FACE_SIZE_RATIO = 0.1;
        public final static double DEFAULT_MAX_FACE_SIZE_RATIO = 0.3;

        /**
         * Not settable through the builder; every configuration gets this resolution.
         */
        public final static CameraConfiguration.Resolution IMAGE_ANALYSIS_MAX_RESOLUTION = CameraConfiguration.Resolution.of(960, 720);

        public final static CameraFacing DEFAULT_CAMERA_FACING = CameraFacing.FRONT;
        /**
         * The fragment maps FIT to ImageScaleMode.CENTER_INSIDE; only FILL maps to CENTER_CROP.
         */
        public static final CameraPreviewScaleType DEFAULT_CAMERA_PREVIEW_SCALE_TYPE = CameraPreviewScaleType.FIT;

        /**
         * Boxed so that null means not set, and build then uses the default.
         */
        @Nullable public Double minFaceSizeRatio;
        @Nullable public Double maxFaceSizeRatio;

        @Nullable public CameraFacing cameraFacing;
        @Nullable public CameraPreviewScaleType cameraPreviewScaleType;

        @NonNull
        public Builder minFaceSizeRatio(final double minFaceSizeRatio) {
            this.minFaceSizeRatio = minFaceSizeRatio;
            return this;
        }

        @NonNull
        public Builder maxFaceSizeRatio(final double maxFaceSizeRatio) {
            this.maxFaceSizeRatio = maxFaceSizeRatio;
            return this;
        }

        @NonNull
        public Builder cameraFacing(@NonNull final CameraFacing cameraFacing) {
            // Null is rejected here rather than at build.
            this.cameraFacing = Objects.requireNonNull(cameraFacing);
            return this;
        }

        @NonNull
        public Builder cameraPreviewScaleType(@NonNull final CameraPreviewScaleType cameraPreviewScaleType) {
            this.cameraPreviewScaleType = Objects.requireNonNull(cameraPreviewScaleType);
            return this;
        }

        @NonNull
        public FaceSimpleCaptureConfiguration build()
        {
            final CameraConfiguration cameraConfiguration = new CameraConfiguration(
                    cameraFacing != null ? cameraFacing : DEFAULT_CAMERA_FACING,
                    cameraPreviewScaleType != null ? cameraPreviewScaleType : DEFAULT_CAMERA_PREVIEW_SCALE_TYPE,
                    IMAGE_ANALYSIS_MAX_RESOLUTION);

            // Ratios that were set are used as given; a minimum that is too small is rejected only
            // later, when the analyzer validates sizes on its first running frame.
            return new FaceSimpleCaptureConfiguration(
                    cameraConfiguration,
                    minFaceSizeRatio != null ? minFaceSizeRatio : DEFAULT_MIN_FACE_SIZE_RATIO,
                    maxFaceSizeRatio != null ? maxFaceSizeRatio : DEFAULT_MAX_FACE_SIZE_RATIO);
        }
    }
}
