package com.pelvinex.cbp.sdk.facade.data;

/** A provisioned token as the SDK lists it: its key. */
public class TokenData {
    private final TokenKey tokenKey;

    public TokenData(TokenKey tokenKey) {
        this.tokenKey = tokenKey;
    }

    public TokenKey getTokenKey() {
        return tokenKey;
    }
}
