package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class FileInfoDecodeException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public FileInfoDecodeException() {
        super();
    }
}
