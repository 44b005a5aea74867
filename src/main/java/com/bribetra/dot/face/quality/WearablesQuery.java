/*
 * Flags whether glasses and mask results are requested, with a builder that reports back to a
 * parent builder through a callback. Both flags start false and can only be turned on.
 */
package com.bribetra.dot.face.quality;

import androidx.core.util.Consumer;

public final class WearablesQuery {

    public final boolean glasses;

    public final boolean mask;

    public WearablesQuery(boolean glasses, boolean mask) {
        this.glasses = glasses;
        this.mask = mask;
    }

    public static final class Builder<PARENT> {

        public boolean glasses;

        public boolean mask;

        public final PARENT parentBuilder;

        public final Consumer<WearablesQuery> parentBuilderSetter;

        public Builder(PARENT parentBuilder, Consumer<WearablesQuery> parentBuilderSetter) {
            this.parentBuilder = parentBuilder;
            this.parentBuilderSetter = parentBuilderSetter;
        }

        /**
         * Private, reached only through end(), so a built query always goes to the parent setter.
         */
        private WearablesQuery build() {
            return new WearablesQuery(
                    glasses,
                    mask
            );
        }

        public final Builder<PARENT> checkGlasses() {
            this.glasses = true;
            return this;
        }

        public final Builder<PARENT> checkMask() {
            this.mask = true;
            return this;
        }

        /**
         * Example: checkMask().end() passes glasses false and mask true to the setter, then
         * returns the parent so chaining continues; a second call sends another new query.
         */
        public final PARENT end() {
            parentBuilderSetter.accept(this.build());
            return this.parentBuilder;
        }
    }

    public boolean isGlasses() {
        return glasses;
    }

    public boolean isMask() {
        return mask;
    }
}
