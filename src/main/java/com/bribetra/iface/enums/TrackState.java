/*
 * Track states with engine codes, TRACKED 0 and LOST 1; equalsInt, for IntKeyed, compares a raw
 * int with that code.
 */
package com.bribetra.iface.enums;

import app.enums.EnumUtils;

/**
 * State of a track.
 */
public enum TrackState implements EnumUtils.IntKeyed {
    TRACKED(0),
    LOST(1);

    private final int nativeValue;

    TrackState(int nativeValue) {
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
