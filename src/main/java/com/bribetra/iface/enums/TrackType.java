/*
 * Types of tracked object with engine int codes; FACE, the only one, is 0, and equalsInt reports
 * whether a raw int equals it.
 */
package com.bribetra.iface.enums;

import app.enums.EnumUtils;

/**
 * Type of tracked object.
 */
public enum TrackType implements EnumUtils.IntKeyed {
    FACE(0);

    private final int nativeValue;

    TrackType(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }

    @Override
    public boolean equalsInt(int i) {
        return nativeValue == i;
    }
}
