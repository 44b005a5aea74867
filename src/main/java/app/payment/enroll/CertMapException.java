package app.payment.enroll;

/**
 * A runtime exception used while building the certificate map.
 *
 */
public class CertMapException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public CertMapException() {
        super();
    }
}
