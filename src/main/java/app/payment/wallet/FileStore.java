package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class FileStore extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public FileStore() {
        super();
    }
}
