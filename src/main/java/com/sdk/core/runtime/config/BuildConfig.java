package com.sdk.core.runtime.config;

/** The device runtime's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. The other runtime modules' states that read the same two values extend it. */
public class BuildConfig {
    private int stored;
    private int current;

    public int ConfirmReplenishRequest() {
        return stored;
    }

    public int valueOf() {
        return current;
    }
}
