/*
 * Immutable holder of expression results: the eyes as a nested EyesExpression, and the mouth and
 * neutral results as scored FaceAttribute values. Builder collects the three parts in any order,
 * and build() passes them straight to the constructor, so any part never set stays null.
 */
package com.bribetra.dot.face.quality;

public final class Expression {

    public final EyesExpression eyes;

    public final FaceAttribute mouth;

    public final FaceAttribute neutral;

    public Expression(EyesExpression eyes, FaceAttribute mouth, FaceAttribute neutral) {
        this.eyes = eyes;
        this.mouth = mouth;
        this.neutral = neutral;
    }

    /**
     * Setters chain and may be called repeatedly; the last value given wins. build() can be called
     * again after more setters and returns a new instance.
     */
    public static final class Builder {
        public EyesExpression eyes;

        public FaceAttribute mouth;

        public FaceAttribute neutral;

        public final Builder eyes(EyesExpression eyes) {
            this.eyes = eyes;
            return this;
        }

        public final Builder mouth(FaceAttribute mouth) {
            this.mouth = mouth;
            return this;
        }

        public final Expression build() {
            return new Expression(this.eyes, this.mouth, this.neutral);
        }

        public final Builder neutral(FaceAttribute neutral) {
            this.neutral = neutral;
            return this;
        }
    }

    public EyesExpression getEyes() {
        return eyes;
    }

    public FaceAttribute getMouth() {
        return mouth;
    }

    /**
     * Gives multi-line text with a comma after the last field. Nested values print through their
     * own toString, and null parts print as "null".
     */
    @Override
    public final String toString() {
        return "Expression{\n"
                + "eyes=" + eyes + ",\n"
                + "mouth=" + mouth + ",\n"
                + "neutral=" + neutral + ",\n"
                + "}";
    }
}
