package app.payment.wallet;

/**
 * A runtime exception representing an error in the wallet subsystem.
 *
 */
public class WalletFaultV2 extends RuntimeException {
    /**
     * Initializes a new WalletFaultV2 instance.
     *
     */
    public WalletFaultV2() {
        super();
    }
}
