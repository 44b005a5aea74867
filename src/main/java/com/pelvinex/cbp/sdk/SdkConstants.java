package com.pelvinex.cbp.sdk;

/**
 * The names that the SDK keeps its keys, preferences and files under. Each constant stands for its own name:
 * the keystore alias, the preferences file or the file name is the constant's name.
 */
public enum SdkConstants {
    FIRST_KEY_PAIR,
    SECOND_KEY_PAIR,
    THIRD_KEY_PAIR,
    FOURTH_KEY_PAIR,
    KEYSTORE_KEY_PAIR,
    FIRST_SECRET_KEY,
    SECOND_SECRET_KEY,
    AUTH_KEY_ALIAS,
    DATA_KEY_ALIAS,
    DEVICE_KEY_ALIAS,
    PRIMARY_KEY_ALIAS,
    SECONDARY_KEY_ALIAS,
    settings,
    PREFERENCES,
    SDK_PREFS,
    SESSION_PREFS,
    TOKEN_PREFS,
    ROOT_STATUS_PREF,
    THREAT_FLAG_PREF,
    DATABASE,
    DATA_LOADED,
    DATA_CONFIRMED,
    CONFIG_FILE_PATH,
    STORE_FILE_PATH;

    public String getValue() {
        return name();
    }

    public String getKeyId() {
        return name();
    }

    public String getKeyAlias() {
        return name();
    }

    public String preferencesName() {
        return name();
    }
}
