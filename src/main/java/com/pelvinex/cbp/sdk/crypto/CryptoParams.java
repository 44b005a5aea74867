package com.pelvinex.cbp.sdk.crypto;

/** Which stored key CryptoService.unwrapData opens data with. */
public enum CryptoParams {
    DEFAULT_PARAMS,
    SECOND_SECRET_KEY
}
