/*
 * Immutable value holder for the analyzer's settings: image size, scale type, face size ratios and
 * the neutral and smile tolerances. The nested Builder collects them one setter at a time in any
 * order and build passes them to the constructor.
 */
package com.bribetra.dot.face.liveness.smile;

import androidx.camera.view.PreviewView;

import com.bribetra.dot.image.ImageSize;

import java.util.Objects;

public final class SmileLivenessParameters {

    public final ImageSize imageSize;
    public final PreviewView.ScaleType scaleType;
    public final double minFaceSizeRatio;
    public final double maxFaceSizeRatio;
    public final double neutralTolerance;
    public final double smileTolerance;

    public SmileLivenessParameters(ImageSize imageSize,
                                   PreviewView.ScaleType scaleType,
                                   double minFaceSizeRatio,
                                   double maxFaceSizeRatio,
                                   double neutralTolerance,
                                   double smileTolerance) {
        this.imageSize = imageSize;
        this.scaleType = scaleType;
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.neutralTolerance = neutralTolerance;
        this.smileTolerance = smileTolerance;
    }

    public final double getMaxFaceSizeRatio() {
        return maxFaceSizeRatio;
    }

    public final double getMinFaceSizeRatio() {
        return minFaceSizeRatio;
    }

    public final double getNeutralTolerance() {
        return neutralTolerance;
    }

    public final ImageSize getImageSize() {
        return imageSize;
    }

    public final PreviewView.ScaleType getScaleType() {
        return scaleType;
    }

    public final double getSmileTolerance() {
        return smileTolerance;
    }

    /**
     * Numeric settings are held as boxed Double so an unset one stays null until build.
     */
    public static final class Builder {
        public Double neutralTolerance;
        public Double smileTolerance;
        public Double minFaceSizeRatio;
        public Double maxFaceSizeRatio;
        public ImageSize imageSize;
        public PreviewView.ScaleType scaleType;

        public final Builder setSmileTolerance(double value) {
            smileTolerance = value;
            return this;
        }

        public final Builder setMaxFaceSizeRatio(double value) {
            maxFaceSizeRatio = value;
            return this;
        }

        /**
         * The two object setters reject null at once, but a size or scale type that is never set
         * still reaches the constructor as null.
         */
        public final Builder setScaleType(PreviewView.ScaleType scaleType) {
            this.scaleType = Objects.requireNonNull(scaleType);
            return this;
        }

        public final Builder setImageSize(ImageSize imageSize) {
            this.imageSize = Objects.requireNonNull(imageSize);
            return this;
        }

        /**
         * Unboxing the four Double fields means build throws NullPointerException if any ratio or
         * tolerance was never set.
         */
        public final SmileLivenessParameters build() {
            return new SmileLivenessParameters(imageSize, scaleType, minFaceSizeRatio, maxFaceSizeRatio, neutralTolerance, smileTolerance);
        }

        public final Builder setMinFaceSizeRatio(double value) {
            minFaceSizeRatio = value;
            return this;
        }

        public final Builder setNeutralTolerance(double value) {
            neutralTolerance = value;
            return this;
        }
    }
}
