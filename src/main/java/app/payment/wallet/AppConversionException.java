package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class AppConversionException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public AppConversionException() {
        super();
    }
}
