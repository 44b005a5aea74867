package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultS extends RuntimeException {
    /**
     * Initializes a new WalletFaultS instance.
     *
     */
    public WalletFaultS() {
        super();
    }
}
