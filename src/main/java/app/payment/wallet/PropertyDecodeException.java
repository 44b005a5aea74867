package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class PropertyDecodeException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public PropertyDecodeException() {
        super();
    }
}
