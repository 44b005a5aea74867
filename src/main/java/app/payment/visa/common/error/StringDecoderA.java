package app.payment.visa.common.error;

/**
 * A runtime exception.
 *
 */
public class StringDecoderA extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public StringDecoderA() {
        super();
    }
}
