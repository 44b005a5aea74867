package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class ConfigException extends RuntimeException {
    /**
     * Creates a new error.
     *
     */
    public ConfigException() {
        super();
    }
}
