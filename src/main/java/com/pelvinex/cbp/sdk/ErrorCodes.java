package com.pelvinex.cbp.sdk;

/**
 * The SDK's error codes, carried by its exceptions; a code is the constant's position, counted from 1.
 */
public enum ErrorCodes {
    SDK_ERROR,
    INVALID_INPUT,
    INVALID_CONTEXT,
    INVALID_DATABASE,
    INVALID_KEY_TYPE,
    INVALID_TOKEN_KEY,
    TOKEN_KEY_INVALID,
    INVALID_VERSION,
    DEVICE_ID_INVALID,
    ATC_UNAVAILABLE,
    NFC_NOT_SUPPORTED,
    NO_NETWORK,
    NO_SUCH_METHOD,
    OFFLINE_PAYMENT_DISABLED,
    RECEIVER_REGISTRATION_FAILED,
    SERVICE_INIT_FAILED,
    SESSION_ERROR,
    SETTINGS_UNAVAILABLE,
    RESET_FAILED,
    RESET_DATABASE_ERROR,
    KEY_STORE_FAILURE,
    CRYPTO_ERROR,
    CRYPTO_FAILURE,
    GENERIC_CRYPTO_ERROR,
    CRYPTO_ALGORITHM_UNAVAILABLE,
    CRYPTO_LIBRARY_NOT_FOUND,
    ROOT_DETECTED,
    HOOK_DETECTED,
    EMULATOR_DETECTED,
    DEBUGGER_DETECTED,
    DEBUG_TAMPER_DETECTED,
    ERROR_CODE_1,
    ERROR_CODE_2,
    ERROR_CODE_3,
    ERROR_CODE_4,
    ConfirmReplenishRequest,
    ReplenishAckRequest,
    setTokenInfo,
    setTvls;

    public int getCode() {
        return ordinal() + 1;
    }

    /** The lowest code of the range that this constant stands for: its own code. */
    public int getMinCode() {
        return getCode();
    }

    /** The highest code of the range that this constant stands for: its own code. */
    public int getMaxCode() {
        return getCode();
    }

    /**
     * The name of the constant that carries the given code, or null.
     */
    public String getMessage(final int code) {
        ErrorCodes[] all = values();
        return code >= 1 && code <= all.length ? all[code - 1].name() : null;
    }

    /**
     * Called before the code is thrown; hands the code back.
     */
    public ErrorCodes prepare() {
        return this;
    }
}
