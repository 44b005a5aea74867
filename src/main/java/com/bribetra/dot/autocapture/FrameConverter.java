package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.image.Nv21Image;

import f.d.b.v2;

/**
 * Converts camera frames into {@link CapturedFrame} instances carrying the configured
 * {@link CaptureSettings}.
 */
public final class FrameConverter {

    public final LivenessMarker converter;
    public final CaptureSettings settings;

    public FrameConverter(@NonNull final Nv21ImageConverter converter,
                          final CaptureSettings settings) {
        this.converter = converter;
        this.settings = settings;
    }

    /**
     * Converts a raw camera frame to an NV21 {@link CapturedFrame}.
     */
    @NonNull
    public final CapturedFrame convert(@NonNull final v2 cameraFrame) {
        // The cast holds because the only constructor takes an Nv21ImageConverter.
        final Nv21Image nv21Image = ((Nv21ImageConverter) converter).convert(cameraFrame);

        // Every frame is tagged YUV, with the rotation taken from the converted image.
        return new CapturedFrame(
                nv21Image.getBytes(),
                settings,
                nv21Image.getRotation().getDegrees(),
                ImageFormat2.YUV
        );
    }

    /**
     * Accumulates optional builder parameters before constructing an immutable {@link FrameConverter}.
     */
    public static final class Builder {
        /**
         * Stays null unless setSettings is called, and build passes it through unchanged.
         */
        public CaptureSettings settings;

        /**
         * Sets capture settings applied during conversion.
         *
         * @param settings capture configuration
         * @return this builder for chaining
         */
        public final Builder setSettings(final CaptureSettings settings) {
            this.settings = settings;
            return this;
        }

        /**
         * Builds a frame converter with the configured options.
         *
         * @return immutable {@link FrameConverter} instance
         */
        @NonNull
        public final FrameConverter build() {
            // Each build creates its own converter, so built instances never share one.
            final Nv21ImageConverter defaultConverter = new Nv21ImageConverter();
            return new FrameConverter(defaultConverter, settings);
        }
    }
}
