package com.runtime.core.loader.config;

/** The runtime loader's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class LoaderConfig {
    private final int stored;
    private final int current;

    public LoaderConfig(int stored, int current) {
        this.stored = stored;
        this.current = current;
    }

    public int getExpectedState() {
        return stored;
    }

    public int getCurrentState() {
        return current;
    }
}
