package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultT extends RuntimeException {
    /**
     * Initializes a new WalletFaultT instance.
     *
     */
    public WalletFaultT() {
        super();
    }
}
