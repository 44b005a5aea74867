package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class ResourceDecodeException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public ResourceDecodeException() {
        super();
    }
}
