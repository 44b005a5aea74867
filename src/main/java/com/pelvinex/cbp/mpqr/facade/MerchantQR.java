package com.pelvinex.cbp.mpqr.facade;

/**
 * One TLV entry of a merchant QR code: its tag, the tag's name, the value's length and the value.
 */
public class MerchantQR {
    private final String tag;
    private final String name;
    private final String length;
    private final String value;

    public MerchantQR(final String tag, final String name, final String length, final String value) {
        this.tag = tag;
        this.name = name;
        this.length = length;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getLength() {
        return length;
    }

    public String getValue() {
        return value;
    }
}
