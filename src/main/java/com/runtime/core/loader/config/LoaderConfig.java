package com.runtime.core.loader.config;

/** The runtime loader's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class LoaderConfig {
    private int stored;
    private int current;

    public int getExpectedState() {
        return stored;
    }

    public int getCurrentState() {
        return current;
    }
}
