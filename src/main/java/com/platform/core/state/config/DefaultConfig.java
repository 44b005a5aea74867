package com.platform.core.state.config;

/** The platform state's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class DefaultConfig {
    private int stored;
    private int current;

    public int getPreviousVersion() {
        return stored;
    }

    public int getVersion() {
        return current;
    }
}
