package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultM extends RuntimeException {
    /**
     * Initializes a new WalletFaultM instance.
     *
     */
    public WalletFaultM() {
        super();
    }
}
