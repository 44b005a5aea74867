package app.payment.wallet;

/**
 * Result codes that the wallet's commands and channels report to their listeners. OK and SUCCESS
 * are the two names under which the handlers report a completed call; every failure has a code of
 * its own.
 */
public enum MethodRef {
    OK(0),
    SUCCESS(0),
    FAILURE(1),
    UNSUPPORTED(2),
    ERROR_SESSION(3),
    ERROR_DATA(4),
    JSON_ERROR(5),
    INVALID_TOKEN(6),
    INVALID_TOKEN_KEY(7),
    REPERSO_FAILED(8),
    EMPTY_REPERSO_REQUEST(9),
    KEYSTORE_FAILURE(10),
    ODA_EXPIRATION_FAILED(11),
    ODA_REPLENISH_FAILED(12),
    ENROLL_DEVICE_FAILED(13),
    LOGIN_FAILED(14),
    CRYPTO_FAILED(15),
    CERT_FAILED(16),
    UNKNOWN_FAILED(17);

    private final int code;

    MethodRef(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
