package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultO2 extends RuntimeException {
    /**
     * Initializes a new WalletFaultO2 instance.
     *
     */
    public WalletFaultO2() {
        super();
    }
}
