package com.base.lib.settings.model;

/** The settings' state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. The loader's state of the same two versions extends it. */
public class SessionConfig {
    private int stored;
    private int current;

    public int getStoredVersion() {
        return stored;
    }

    public int getCurrentVersion() {
        return current;
    }
}
