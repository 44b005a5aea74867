package com.bribetra.dot.face.quality;

import androidx.core.util.Consumer;

/**
 * Flags selecting which eyes to evaluate. Through the builder both start false.
 */
public final class EyesExpressionQuery {

    public final boolean rightEye;

    public final boolean leftEye;

    public EyesExpressionQuery(boolean rightEye, boolean leftEye) {
        this.rightEye = rightEye;
        this.leftEye = leftEye;
    }

    /**
     * Builder for {@link EyesExpressionQuery}
     * @param <PARENT> type of the parent builder that uses this builder.
     */
    public static final class Builder<PARENT> {
        public boolean leftEye;

        public boolean rightEye;

        public final PARENT parentBuilder;

        public final Consumer<EyesExpressionQuery> parentBuilderSetter;

        /**
         * @param parentBuilder parent using this builder
         * @param parentBuilderSetter callback used to update Parent builder
         */
        public Builder(PARENT parentBuilder, Consumer<EyesExpressionQuery> parentBuilderSetter) {
            this.parentBuilder = parentBuilder;
            this.parentBuilderSetter = parentBuilderSetter;
        }

        /**
         * Private, so the query leaves the builder only through end(). The right eye is passed
         * first, matching the constructor.
         */
        private EyesExpressionQuery build() {
            return new EyesExpressionQuery(this.rightEye, this.leftEye);
        }

        /**
         * Checks left eye
         * @return this builder
         */
        public final Builder<PARENT> checkLeftEye() {
            // The builder's flags only ever move from false to true, and nothing clears them.
            this.leftEye = true;
            return this;
        }

        /**
         * Checks right eye
         * @return this builder
         */
        public final Builder<PARENT> checkRightEye() {
            this.rightEye = true;
            return this;
        }

        /**
         * Finish (build) the builder.
         * @return Parent builder
         */
        public final PARENT end() {
            // Each call builds a fresh query from the current flags and passes it to the setter.
            parentBuilderSetter.accept(this.build());
            return this.parentBuilder;
        }
    }

    public boolean isLeftEye() {
        return leftEye;
    }

    public boolean isRightEye() {
        return rightEye;
    }
}
