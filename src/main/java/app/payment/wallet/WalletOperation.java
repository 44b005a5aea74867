package app.payment.wallet;

/**
 * The wallet's pipeline stages: PRIMARY sets up card emulation (HceSetupHandler), SECONDARY
 * launches the payment settings (LaunchHandler).
 */
public enum WalletOperation {
    PRIMARY(55012),
    SECONDARY(55011);

    private final int stage;

    WalletOperation(int stage) {
        this.stage = stage;
    }

    public int getStage() {
        return stage;
    }
}
