package app.payment.wallet;

/**
 * A runtime exception used by the wallet controller.
 *
 */
public class TypedValueConversionException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public TypedValueConversionException() {
        super();
    }
}
