package com.sdk.core.runtime.config;

/** The device runtime's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. The other runtime modules' states that read the same two values extend it. */
public class BuildConfig {
    private final int stored;
    private final int current;

    public BuildConfig(int stored, int current) {
        this.stored = stored;
        this.current = current;
    }

    public int ConfirmReplenishRequest() {
        return stored;
    }

    public int valueOf() {
        return current;
    }
}
