package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class ViewConversionException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public ViewConversionException() {
        super();
    }
}
