package com.bribetra.dot.face.quality;

/**
 * Glasses use their own type while mask uses FaceAttribute. Both are stored as given and may be
 * null if unset.
 */
public final class Wearables {

    public final Glasses glasses;

    public final FaceAttribute mask;

    /**
     * Order is glasses then mask. Mixing them up fails to compile, since the two types differ.
     */
    public Wearables(
            Glasses glasses,
            FaceAttribute mask

    ) {
        this.glasses = glasses;
        this.mask = mask;
    }

    public static final class Builder {

        public Glasses glasses;

        public FaceAttribute mask;

        /**
         * @param mask The {@code mask} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder mask(FaceAttribute mask) {
            this.mask = mask;

            return this;
        }

        /**
         * @param glasses The {@code glasses} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder glasses(Glasses glasses) {
            this.glasses = glasses;

            return this;
        }

        /**
         * Creates a {@code Wearables} instance.
         */
        public final Wearables build() {
            // Unset glasses or mask reach the result as null.
            return new Wearables(
                    this.glasses,
                    this.mask
            );
        }

    }

    public Glasses getGlasses() {
        return glasses;
    }

    public FaceAttribute getMask() {
        return mask;
    }

    @Override
    public String toString() {
        return "Wearables{\n" +
                "glasses=" + glasses + ",\n" +
                "mask=" + mask + ",\n" +
                "}";
    }
}
