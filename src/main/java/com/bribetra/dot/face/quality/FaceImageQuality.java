/*
 * Immutable bundle of seven scored image measurements, each a FaceAttribute holding a score and a
 * preconditions flag. The builder gathers them through named setters in any order. build() then
 * passes them to the positional constructor in a fixed sequence, sharpness first and
 * backgroundUniformity last, so any change to the constructor's parameter order must be repeated
 * in build(). Measurements never set stay null and print as "null".
 */
package com.bribetra.dot.face.quality;

public final class FaceImageQuality {

    public final FaceAttribute sharpness;

    public final FaceAttribute brightness;

    public final FaceAttribute contrast;

    public final FaceAttribute uniqueIntensityLevels;

    public final FaceAttribute shadow;

    public final FaceAttribute specularity;

    public final FaceAttribute backgroundUniformity;

    /**
     * All seven parameters share one type, so the compiler cannot catch swapped arguments. The
     * builder avoids this by naming each value.
     */
    public FaceImageQuality(
            FaceAttribute sharpness,
            FaceAttribute brightness,
            FaceAttribute contrast,
            FaceAttribute uniqueIntensityLevels,
            FaceAttribute shadow,
            FaceAttribute specularity,
            FaceAttribute backgroundUniformity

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
     * Mutable and without synchronization, and its public fields can be written directly,
     * bypassing the setters. One builder can be reused: calling build() again after more setters
     * makes a new instance, and earlier instances keep the values they were built with.
     */
    public static final class Builder {

        public FaceAttribute sharpness;

        public FaceAttribute brightness;

        public FaceAttribute contrast;

        public FaceAttribute uniqueIntensityLevels;

        public FaceAttribute shadow;

        public FaceAttribute specularity;

        /**
         * Like the other fields, starts null and reaches the built object unchanged if no setter
         * is called.
         */
        public FaceAttribute backgroundUniformity;

        /**
         * @param backgroundUniformity The {@code backgroundUniformity} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder backgroundUniformity(FaceAttribute backgroundUniformity) {
            this.backgroundUniformity = backgroundUniformity;

            return this;
        }

        /**
         * @param brightness The {@code brightness} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder brightness(FaceAttribute brightness) {
            this.brightness = brightness;

            return this;
        }

        /**
         * @param contrast The {@code contrast} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder contrast(FaceAttribute contrast) {
            this.contrast = contrast;

            return this;
        }

        /**
         * @param shadow The {@code shadow} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder shadow(FaceAttribute shadow) {
            this.shadow = shadow;

            return this;
        }

        /**
         * @param sharpness The {@code sharpness} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder sharpness(FaceAttribute sharpness) {
            this.sharpness = sharpness;

            return this;
        }

        /**
         * @param specularity The {@code specularity} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder specularity(FaceAttribute specularity) {
            this.specularity = specularity;

            return this;
        }

        /**
         * @param uniqueIntensityLevels The {@code uniqueIntensityLevels} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder uniqueIntensityLevels(FaceAttribute uniqueIntensityLevels) {
            this.uniqueIntensityLevels = uniqueIntensityLevels;

            return this;
        }

        /**
         * Creates a {@code FaceImageQuality} instance.
         */
        public final FaceImageQuality build() {
            // Order here must match the constructor's parameter order. Example: swapping sharpness
            // and brightness would store each score under the other's name with no error or
            // warning.
            return new FaceImageQuality(
                    this.sharpness,
                    this.brightness,
                    this.contrast,
                    this.uniqueIntensityLevels,
                    this.shadow,
                    this.specularity,
                    this.backgroundUniformity
            );
        }

    }

    /**
     * Getters return the stored FaceAttribute references directly; FaceAttribute fields are final,
     * so callers cannot change their values.
     */
    public FaceAttribute getBackgroundUniformity() {
        return backgroundUniformity;
    }

    public FaceAttribute getBrightness() {
        return brightness;
    }

    public FaceAttribute getContrast() {
        return contrast;
    }

    public FaceAttribute getShadow() {
        return shadow;
    }

    public FaceAttribute getSharpness() {
        return sharpness;
    }

    public FaceAttribute getSpecularity() {
        return specularity;
    }

    public FaceAttribute getUniqueIntensityLevels() {
        return uniqueIntensityLevels;
    }

    /**
     * Each nested attribute prints over several lines, so the text has one block per measurement
     * in constructor order, followed by a closing brace.
     */
    @Override
    public String toString() {
        return "FaceImageQuality{\n" +
                "sharpness=" + sharpness + ",\n" +
                "brightness=" + brightness + ",\n" +
                "contrast=" + contrast + ",\n" +
                "uniqueIntensityLevels=" + uniqueIntensityLevels + ",\n" +
                "shadow=" + shadow + ",\n" +
                "specularity=" + specularity + ",\n" +
                "backgroundUniformity=" + backgroundUniformity + ",\n" +
                "}";
    }
}
