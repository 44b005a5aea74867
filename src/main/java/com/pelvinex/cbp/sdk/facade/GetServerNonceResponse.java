package com.pelvinex.cbp.sdk.facade;

/** The token server's answer to DasApi.getServerNonce: a fresh nonce for the device. */
public class GetServerNonceResponse {
    private String nonce;

    public String getNonce() {
        return nonce;
    }
}
