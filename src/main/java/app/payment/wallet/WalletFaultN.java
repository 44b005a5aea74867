package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultN extends RuntimeException {
    /**
     * Initializes a new WalletFaultN instance.
     *
     */
    public WalletFaultN() {
        super();
    }
}
