package com.pelvinex.cbp.sdk.facade.data;

/**
 * A token's status, as the SDK stores it for each token.
 */
public enum TokenStatus {
    ACTIVE("ACTIVE");

    private final String value;

    TokenStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
