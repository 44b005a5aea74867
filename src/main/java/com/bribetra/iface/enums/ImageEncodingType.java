package com.bribetra.iface.enums;

/**
 * Encoding of an image that the engine writes.
 */
public enum ImageEncodingType {
    ;

    private final int nativeValue;

    ImageEncodingType(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
