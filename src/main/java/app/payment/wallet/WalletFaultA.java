package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultA extends RuntimeException {
    /**
     * Initializes a new WalletFaultA instance.
     *
     */
    public WalletFaultA() {
        super();
    }
}
