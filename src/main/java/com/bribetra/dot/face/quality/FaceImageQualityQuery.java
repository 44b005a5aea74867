/*
 * Flags which of the seven image measurements to request. A nested builder starts with every flag
 * false, and each check method turns one flag on. end() builds the query, passes it to the
 * parent's setter and returns the parent, so calls chain from the parent into this builder and
 * back.
 */
package com.bribetra.dot.face.quality;

import androidx.core.util.Consumer;

public final class FaceImageQualityQuery {

    public final boolean sharpness;

    public final boolean brightness;

    public final boolean contrast;

    public final boolean uniqueIntensityLevels;

    public final boolean shadow;

    public final boolean specularity;

    public final boolean backgroundUniformity;

    /**
     * Same seven-item positional order as FaceImageQuality's constructor; build() in the builder
     * depends on it.
     */
    public FaceImageQualityQuery(
            boolean sharpness,
            boolean brightness,
            boolean contrast,
            boolean uniqueIntensityLevels,
            boolean shadow,
            boolean specularity,
            boolean backgroundUniformity
    ) {
        this.sharpness = sharpness;
        this.brightness = brightness;
        this.contrast = contrast;
        this.uniqueIntensityLevels = uniqueIntensityLevels;
        this.shadow = shadow;
        this.specularity = specularity;
        this.backgroundUniformity = backgroundUniformity;
    }

    /**
     * Flags can only be switched on, through the check methods; calling one twice changes nothing
     * more. Example: checkSharpness().checkShadow().end() yields sharpness and shadow true and the
     * other five false.
     */
    public static final class Builder<PARENT> {

        public boolean sharpness;

        public boolean brightness;

        public boolean contrast;

        public boolean uniqueIntensityLevels;

        public boolean shadow;

        public boolean specularity;

        public final PARENT parentBuilder;

        public final Consumer<FaceImageQualityQuery> parentBuilderSetter;

        /**
         * Declared after the parent fields but works like the other flags: false until its check
         * method is called.
         */
        public boolean backgroundUniformity;

        public Builder(PARENT parentBuilder, Consumer<FaceImageQualityQuery> parentBuilderSetter) {
            this.parentBuilder = parentBuilder;
            this.parentBuilderSetter = parentBuilderSetter;
        }

        /**
         * Private, so end() is the only way to produce a query, and the result always goes through
         * the parent setter.
         */
        private FaceImageQualityQuery build() {
            return new FaceImageQualityQuery(
                    sharpness,
                    brightness,
                    contrast,
                    uniqueIntensityLevels,
                    shadow,
                    specularity,
                    backgroundUniformity
            );
        }

        public final Builder<PARENT> checkBackgroundUniformity() {
            this.backgroundUniformity = true;
            return this;
        }

        public final Builder<PARENT> checkBrightness() {
            this.brightness = true;
            return this;
        }

        public final Builder<PARENT> checkContrast() {
            this.contrast = true;
            return this;
        }

        public final Builder<PARENT> checkShadow() {
            this.shadow = true;
            return this;
        }

        public final Builder<PARENT> checkSharpness() {
            this.sharpness = true;
            return this;
        }

        public final Builder<PARENT> checkSpecularity() {
            this.specularity = true;
            return this;
        }

        public final Builder<PARENT> checkUniqueIntensityLevels() {
            this.uniqueIntensityLevels = true;
            return this;
        }

        /**
         * The setter runs before the parent is returned, so the parent already holds the query
         * when chaining resumes. Calling end() again sends another new query to the setter.
         */
        public final PARENT end() {
            parentBuilderSetter.accept(this.build());
            return this.parentBuilder;
        }

    }

    public boolean isBackgroundUniformity() {
        return backgroundUniformity;
    }

    public boolean isBrightness() {
        return brightness;
    }

    public boolean isContrast() {
        return contrast;
    }

    public boolean isShadow() {
        return shadow;
    }

    public boolean isSharpness() {
        return sharpness;
    }

    public boolean isSpecularity() {
        return specularity;
    }

    public boolean isUniqueIntensityLevels() {
        return uniqueIntensityLevels;
    }
}
