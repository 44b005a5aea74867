package app.payment.visa.common.error;

/**
 * A runtime exception.
 *
 */
public class FallbackException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public FallbackException() {
        super();
    }
}
