package app.payment.wallet;

/**
 * Outcome codes that the wallet hands back to its pipeline listeners.
 */
public enum ResultStatus {
    SUCCESS(0),
    FAILURE(1);

    private final int code;

    ResultStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
