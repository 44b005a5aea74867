package com.bribetra.dot.face.quality;

/**
 * Immutable roll, yaw and pitch results. Components left unset in the builder are null.
 */
public final class HeadPose {

    public final HeadPoseAttribute roll;

    public final HeadPoseAttribute yaw;

    public final HeadPoseAttribute pitch;

    /**
     * Order is roll, yaw, pitch. All three share a type, so a positional swap compiles silently.
     */
    public HeadPose(
            HeadPoseAttribute roll,
            HeadPoseAttribute yaw,
            HeadPoseAttribute pitch

    ) {
        this.roll = roll;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Setters may be called in any order, while build() passes the values positionally as roll,
     * yaw, pitch.
     */
    public static final class Builder {

        public HeadPoseAttribute roll;

        public HeadPoseAttribute yaw;

        public HeadPoseAttribute pitch;

        /**
         * @param pitch The {@code pitch} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder pitch(HeadPoseAttribute pitch) {
            this.pitch = pitch;

            return this;
        }

        /**
         * Creates a {@code HeadPose} instance.
         */
        public final HeadPose build() {
            return new HeadPose(
                    this.roll,
                    this.yaw,
                    this.pitch
            );
        }

        /**
         * @param roll The {@code roll} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder roll(HeadPoseAttribute roll) {
            this.roll = roll;

            return this;
        }

        /**
         * @param yaw The {@code yaw} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder yaw(HeadPoseAttribute yaw) {
            this.yaw = yaw;

            return this;
        }

    }

    public HeadPoseAttribute getPitch() {
        return pitch;
    }

    public HeadPoseAttribute getRoll() {
        return roll;
    }

    public HeadPoseAttribute getYaw() {
        return yaw;
    }

    @Override
    public String toString() {
        // Prints in roll, yaw, pitch order, and each nested attribute adds its own lines.
        return "HeadPose{\n" +
                "roll=" + roll + ",\n" +
                "yaw=" + yaw + ",\n" +
                "pitch=" + pitch + ",\n" +
                "}";
    }
}
