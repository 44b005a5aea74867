package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultR extends RuntimeException {
    /**
     * Initializes a new WalletFaultR instance.
     *
     */
    public WalletFaultR() {
        super();
    }
}
