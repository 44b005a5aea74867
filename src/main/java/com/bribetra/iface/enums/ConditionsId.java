package com.bribetra.iface.enums;

/**
 * Conditions that the engine reports as a string.
 */
public enum ConditionsId {
    IFACE_CONDITIONS_ID_GLASS_STATUS(0),
    IFACE_CONDITIONS_ID_MASK(1),
    IFACE_CONDITIONS_ID_PASSIVE_LIVENESS_NEARBY(2);

    private final int nativeValue;

    ConditionsId(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
