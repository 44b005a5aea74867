package app.face;

/**
 * The outcome of a face verification, as FaceVerifyViewModel posts it: the outcome and the score.
 */
public final class VerificationResult {

    public enum Outcome {
        MATCH,
        NO_MATCH,
        NO_TEMPLATE
    }

    private final Outcome status;
    private final float score;

    public VerificationResult(Outcome status, float score) {
        this.status = status;
        this.score = score;
    }

    public VerificationResult(Outcome status) {
        this(status, 0f);
    }

    public Outcome getStatus() {
        return status;
    }

    public float getScore() {
        return score;
    }
}
