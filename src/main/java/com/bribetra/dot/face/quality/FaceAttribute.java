/*
 * Immutable score paired with a flag that tells whether the preconditions for that score held. The
 * one-argument of() assumes the preconditions were met; the two-argument form and the constructor
 * take the flag explicitly.
 */
package com.bribetra.dot.face.quality;

public final class FaceAttribute {

    public final double score;

    public final boolean preconditionsMet;

    public FaceAttribute(
            double score,
            boolean preconditionsMet
    ) {
        this.score = score;
        this.preconditionsMet = preconditionsMet;
    }

    /**
     * Example: of(0.8) builds the same state as new FaceAttribute(0.8, true).
     */
    public static FaceAttribute of(double score) {
        return new FaceAttribute(score, true);
    }

    public static FaceAttribute of(double score, boolean preconditionsMet) {
        return new FaceAttribute(score, preconditionsMet);
    }

    /**
     * @return Score of the attribute.
     */
    public double getScore() {
        return score;
    }

    /**
     * Boolean indicating if all attribute preconditions were met during evaluation of score.
     */
    public boolean isPreconditionsMet() {
        return preconditionsMet;
    }

    @Override
    public String toString() {
        return "FaceAttribute{\n" +
                "score=" + score + ",\n" +
                "preconditionsMet=" + preconditionsMet + ",\n" +
                "}";
    }
}
