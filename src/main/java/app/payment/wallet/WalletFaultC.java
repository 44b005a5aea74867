package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultC extends RuntimeException {
    /**
     * Initializes a new WalletFaultC instance.
     *
     */
    public WalletFaultC() {
        super();
    }
}
