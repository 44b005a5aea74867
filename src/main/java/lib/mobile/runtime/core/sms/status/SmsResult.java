package lib.mobile.runtime.core.sms.status;

/** What a received SMS gave when it carried no usable code. */
public enum SmsResult {
    NO_MATCH(6),
    TIMEOUT(7);

    private final int value;

    SmsResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
