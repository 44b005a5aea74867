package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultR1 extends RuntimeException {
    /**
     * Initializes a new WalletFaultR1 instance.
     *
     */
    public WalletFaultR1() {
        super();
    }
}
