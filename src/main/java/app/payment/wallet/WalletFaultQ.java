package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultQ extends RuntimeException {
    /**
     * Initializes a new WalletFaultQ instance.
     *
     */
    public WalletFaultQ() {
        super();
    }
}
