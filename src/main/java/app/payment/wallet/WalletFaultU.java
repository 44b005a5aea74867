package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultU extends RuntimeException {
    /**
     * Initializes a new WalletFaultU instance.
     *
     */
    public WalletFaultU() {
        super();
    }
}
