package com.pelvinex.cbp.external.common;

/**
 * A token as the token server describes it: its status and its HCE data.
 */
public class TokenInfo {
    private String tokenStatus;
    private HceData hceData;

    public String getTokenStatus() {
        return tokenStatus;
    }

    public HceData getHceData() {
        return hceData;
    }
}
