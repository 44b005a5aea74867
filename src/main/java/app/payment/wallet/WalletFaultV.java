package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultV extends RuntimeException {
    /**
     * Initializes a new WalletFaultV instance.
     *
     */
    public WalletFaultV() {
        super();
    }
}
