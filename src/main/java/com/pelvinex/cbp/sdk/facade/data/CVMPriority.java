package com.pelvinex.cbp.sdk.facade.data;

/** Which cardholder verification a payment asks for first; stored under its name. */
public enum CVMPriority {
    OCS;

    public String getValue() {
        return name();
    }
}
