package com.pelvinex.cbp.sdk.facade;

/** The token server's answer to DasApi.getKeyRam: the device's current key (Base64). */
public class KeyRamResponse {
    private String key;

    public String getKey() {
        return key;
    }
}
