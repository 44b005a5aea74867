package app.payment.enroll;

/**
 * A runtime exception used by the token store.
 *
 */
public class StringDecoderBLocal extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public StringDecoderBLocal() {
        super();
    }
}
