package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultO extends RuntimeException {
    /**
     * Initializes a new WalletFaultO instance.
     *
     */
    public WalletFaultO() {
        super();
    }
}
