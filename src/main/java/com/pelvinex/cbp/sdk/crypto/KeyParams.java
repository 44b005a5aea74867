package com.pelvinex.cbp.sdk.crypto;

/**
 * The SDK's keystore keys: its key pairs and secret keys.
 */
public enum KeyParams {
    FIRST_KEY_PAIR,
    SECOND_KEY_PAIR,
    THIRD_KEY_PAIR,
    FOURTH_KEY_PAIR,
    FIRST_SECRET_KEY,
    SECOND_SECRET_KEY
}
