package com.shield.runtime.loader.state;

/** The shield runtime's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class BuildConfig {
    private final int stored;
    private final int current;

    public BuildConfig(int stored, int current) {
        this.stored = stored;
        this.current = current;
    }

    public int getStoredValue() {
        return stored;
    }

    public int getCurrentValue() {
        return current;
    }
}
