package com.vendor.core.runtime.state;

/** The vendor runtime's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class BuildConfig {
    private int stored;
    private int current;

    public int getStoredValue() {
        return stored;
    }

    public int getLatestValue() {
        return current;
    }
}
