package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class ActionException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public ActionException() {
        super();
    }
}
