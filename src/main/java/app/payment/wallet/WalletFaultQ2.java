package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultQ2 extends RuntimeException {
    /**
     * Initializes a new WalletFaultQ2 instance.
     *
     */
    public WalletFaultQ2() {
        super();
    }
}
