package app.payment.enroll;

/**
 * A runtime exception used during SDK initialization.
 *
 */
public class SdkInitException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public SdkInitException() {
        super();
    }
}
