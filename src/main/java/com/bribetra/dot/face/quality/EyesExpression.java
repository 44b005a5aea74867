/*
 * Immutable pair of scored results, one per eye, with a builder that sets either side in any
 * order. build() passes the right eye first to match the constructor's parameter order; a side
 * that was never set is null.
 */
package com.bribetra.dot.face.quality;

public final class EyesExpression {

    public final FaceAttribute rightEye;

    public final FaceAttribute leftEye;

    public EyesExpression(FaceAttribute rightEye, FaceAttribute leftEye) {
        this.rightEye = rightEye;
        this.leftEye = leftEye;
    }

    public static final class Builder {
        public FaceAttribute rightEye;

        public FaceAttribute leftEye;

        public final Builder leftEye(FaceAttribute leftEye) {
            this.leftEye = leftEye;
            return this;
        }

        public final EyesExpression build() {
            return new EyesExpression(this.rightEye, this.leftEye);
        }

        public final Builder rightEye(FaceAttribute rightEye) {
            this.rightEye = rightEye;
            return this;
        }
    }

    public FaceAttribute getLeftEye() {
        return leftEye;
    }

    public FaceAttribute getRightEye() {
        return rightEye;
    }

    /**
     * Each FaceAttribute is embedded with its own multi-line text, so the output has one block per
     * eye.
     */
    @Override
    public String toString() {
        return "EyesExpression{\n"
                + "rightEye=" + rightEye + ",\n"
                + "leftEye=" + leftEye + ",\n"
                + "}";
    }
}
