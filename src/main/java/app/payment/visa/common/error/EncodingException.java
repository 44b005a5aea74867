package app.payment.visa.common.error;

/**
 * A runtime exception.
 *
 */
public class EncodingException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public EncodingException() {
        super();
    }
}
