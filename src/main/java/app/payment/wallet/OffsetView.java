package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class OffsetView extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public OffsetView() {
        super();
    }
}
