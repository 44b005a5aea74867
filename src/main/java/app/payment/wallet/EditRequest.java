package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class EditRequest extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public EditRequest() {
        super();
    }
}
