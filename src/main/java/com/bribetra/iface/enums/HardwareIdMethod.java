/*
 * Ways of reading the hardware id as engine int codes; AUTO, the only constant, is 0.
 */
package com.bribetra.iface.enums;

/**
 * Method of reading the hardware id.
 */
public enum HardwareIdMethod {
    IFACE_HARDWARE_ID_METHOD_AUTO(0);

    private final int nativeValue;

    HardwareIdMethod(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
