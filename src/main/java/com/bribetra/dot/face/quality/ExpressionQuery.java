/*
 * Records which expression results to request, and offers a builder that plugs into a parent
 * builder. startEyes() opens an EyesExpressionQuery builder whose end() hands the eye query back
 * through setEyes and returns to this builder. end() here then sends the finished ExpressionQuery
 * to the parent's setter and returns the parent for further chaining.
 */
package com.bribetra.dot.face.quality;

import androidx.core.util.Consumer;

public final class ExpressionQuery {

    public final EyesExpressionQuery eyes;

    public final boolean mouth;

    public final boolean neutral;

    public ExpressionQuery(EyesExpressionQuery eyes, boolean mouth, boolean neutral) {
        this.eyes = eyes;
        this.mouth = mouth;
        this.neutral = neutral;
    }

    public static final class Builder<PARENT> {
        public EyesExpressionQuery eyes;

        public boolean mouth;

        public final PARENT parentBuilder;

        public final Consumer<ExpressionQuery> parentBuilderSetter;

        public Builder(PARENT parentBuilder, Consumer<ExpressionQuery> parentBuilderSetter) {
            this.parentBuilder = parentBuilder;
            this.parentBuilderSetter = parentBuilderSetter;
        }

        private void setEyes(EyesExpressionQuery eyes) {
            this.eyes = eyes;
        }

        /**
         * Once set, mouth cannot be switched back off through this builder.
         */
        public final Builder<PARENT> checkMouth() {
            this.mouth = true;
            return this;
        }

        public final PARENT end() {
            // neutral expression is never requested by this builder
            parentBuilderSetter.accept(new ExpressionQuery(this.eyes, this.mouth, false));
            // end() may be called more than once; each call sends another new query to the setter.
            return parentBuilder;
        }

        /**
         * If startEyes is used twice, the query from the later end() overwrites eyes; if that
         * end() is never called, eyes stays null.
         */
        public final EyesExpressionQuery.Builder<Builder<PARENT>> startEyes() {
            return new EyesExpressionQuery.Builder<>(this, this::setEyes);
        }
    }

    public EyesExpressionQuery getEyes() {
        return eyes;
    }

    public boolean isMouth() {
        return mouth;
    }

    public boolean isNeutral() {
        return neutral;
    }
}
