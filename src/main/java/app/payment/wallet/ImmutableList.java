package app.payment.wallet;

/**
 * A runtime exception.
 *
 */
public class ImmutableList extends RuntimeException {
    /**
     * Initializes a new ImmutableList instance.
     *
     */
    public ImmutableList() {
        super();
    }
}
