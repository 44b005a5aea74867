package app.payment.visa.common.error;

/**
 * A runtime exception.
 *
 */
public class EditResult extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public EditResult() {
        super();
    }
}
