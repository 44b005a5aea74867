package com.pelvinex.cbp.sdk.facade;

/** The token server's answer to DasApi.validateDeviceAndGetKram: the key that it gives the validated device (Base64). */
public class ValidateDeviceAndGetKramResponse {
    private String key;

    public String getKey() {
        return key;
    }
}
