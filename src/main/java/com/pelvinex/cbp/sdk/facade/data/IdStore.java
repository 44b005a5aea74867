package com.pelvinex.cbp.sdk.facade.data;

/**
 * The ids of the wallet that the SDK keeps: the API key, the wallet account and the client app and client ids.
 * The API key is a credential that the server may renew; the others are set once.
 */
public enum IdStore {
    API_KEY(true),
    CLIENT_WALLET_ACCOUNT_ID(false),
    V_CLIENT_APP_ID(false),
    V_CLIENT_ID(false);

    private final boolean overridable;

    IdStore(boolean overridable) {
        this.overridable = overridable;
    }

    /** Whether a stored value may be replaced by a new one. */
    public boolean canOverride() {
        return overridable;
    }
}
