package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultP extends RuntimeException {
    /**
     * Initializes a new WalletFaultP instance.
     *
     */
    public WalletFaultP() {
        super();
    }
}
