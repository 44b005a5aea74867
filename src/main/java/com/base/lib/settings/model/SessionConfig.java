package com.base.lib.settings.model;

/** The settings's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class SessionConfig {
    private final int stored;
    private final int current;

    public SessionConfig(int stored, int current) {
        this.stored = stored;
        this.current = current;
    }

    public int getStoredVersion() {
        return stored;
    }

    public int getCurrentVersion() {
        return current;
    }
}
