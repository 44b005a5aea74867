/*
 * Holds one integer eye distance, built through a builder and printed over several lines.
 */
package com.bribetra.dot.face.quality;

public final class FaceAspects {

    public final int eyeDistance;

    public FaceAspects(int eyeDistance) {
        this.eyeDistance = eyeDistance;
    }

    public static final class Builder {

        /**
         * Boxed, so it stays null until eyeDistance(...) is called. build() unboxes it into the
         * int constructor, so calling build() first throws NullPointerException.
         */
        public Integer eyeDistance;

        /**
         * @param eyeDistance The {@code eyeDistance} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder eyeDistance(int eyeDistance) {
            this.eyeDistance = eyeDistance;

            return this;
        }

        /**
         * Creates a {@code FaceAspects} instance.
         */
        public final FaceAspects build() {
            return new FaceAspects(
                    this.eyeDistance
            );
        }
    }

    public int getEyeDistance() {
        return eyeDistance;
    }

    @Override
    public String toString() {
        return "FaceAspects{\n" +
                "eyeDistance=" + eyeDistance + ",\n" +
                "}";
    }
}
