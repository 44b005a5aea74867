package com.bribetra.dot.face.quality;

/**
 * Same shape as FaceAttribute but a separate type. It has no one-argument factory, so
 * preconditionsMet must always be given.
 */
public final class Glasses {
    /**
     * Score of the attribute
     */
    public final double score;

    public final boolean preconditionsMet;

    public Glasses(
            double score,
            boolean preconditionsMet
    ) {
        this.score = score;
        this.preconditionsMet = preconditionsMet;
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static Glasses of(double score, boolean preconditionsMet) {
        return new Glasses(score, preconditionsMet);
    }

    /**
     * @return Score of the attribute.
     */
    public double getScore() {
        return score;
    }

    /**
     * Boolean indicating if all attributes preconditions were met during evaluation of score.
     */
    public boolean isPreconditionsMet() {
        return preconditionsMet;
    }

    @Override
    public String toString() {
        return "Glasses{\n" +
                "score=" + score + ",\n" +
                "preconditionsMet=" + preconditionsMet + ",\n" +
                "}";
    }
}
