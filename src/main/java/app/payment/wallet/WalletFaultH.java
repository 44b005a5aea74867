package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultH extends RuntimeException {
    /**
     * Initializes a new WalletFaultH instance.
     *
     */
    public WalletFaultH() {
        super();
    }
}
