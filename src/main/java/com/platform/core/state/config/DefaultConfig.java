package com.platform.core.state.config;

/** The platform state's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class DefaultConfig {
    private final int stored;
    private final int current;

    public DefaultConfig(int stored, int current) {
        this.stored = stored;
        this.current = current;
    }

    public int getPreviousVersion() {
        return stored;
    }

    public int getVersion() {
        return current;
    }
}
