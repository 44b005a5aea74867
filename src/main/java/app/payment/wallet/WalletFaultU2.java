package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultU2 extends RuntimeException {
    /**
     * Initializes a new WalletFaultU2 instance.
     *
     */
    public WalletFaultU2() {
        super();
    }
}
