package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultL extends RuntimeException {
    /**
     * Initializes a new WalletFaultL instance.
     *
     */
    public WalletFaultL() {
        super();
    }
}
