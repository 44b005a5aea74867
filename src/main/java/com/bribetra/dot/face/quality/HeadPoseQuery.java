/*
 * Flags which head rotation angles to request: roll, yaw and pitch. Its builder is created by a
 * parent together with a callback; the check methods switch flags on, and end() builds the query,
 * passes it through the callback and returns the parent.
 */
package com.bribetra.dot.face.quality;

import androidx.core.util.Consumer;

public final class HeadPoseQuery {

    public final boolean roll;

    public final boolean yaw;

    public final boolean pitch;

    /**
     * Parameter order is roll, yaw, pitch, and build() must pass the flags in that same order.
     */
    public HeadPoseQuery(boolean roll, boolean yaw, boolean pitch) {
        this.roll = roll;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public static final class Builder<PARENT> {

        public boolean roll;

        public boolean yaw;

        public boolean pitch;

        public final PARENT parentBuilder;

        public final Consumer<HeadPoseQuery> parentBuilderSetter;

        public Builder(PARENT parentBuilder, Consumer<HeadPoseQuery> parentBuilderSetter) {
            this.parentBuilder = parentBuilder;
            this.parentBuilderSetter = parentBuilderSetter;
        }

        /**
         * Private, reached only through end(), so a built query always goes to the parent setter.
         */
        private HeadPoseQuery build() {
            return new HeadPoseQuery(
                    roll,
                    yaw,
                    pitch
            );
        }

        public final Builder<PARENT> checkPitch() {
            this.pitch = true;
            return this;
        }

        public final Builder<PARENT> checkRoll() {
            this.roll = true;
            return this;
        }

        public final Builder<PARENT> checkYaw() {
            this.yaw = true;
            return this;
        }

        /**
         * Example: checkYaw().end() sends roll false, yaw true and pitch false to the parent, then
         * returns it.
         */
        public final PARENT end() {
            parentBuilderSetter.accept(this.build());
            return this.parentBuilder;
        }

    }

    public boolean isPitch() {
        return pitch;
    }

    public boolean isRoll() {
        return roll;
    }

    public boolean isYaw() {
        return yaw;
    }
}
