package com.core.engine.cache.entry;

/** The settings cache's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. The shield runtime's state of the same two values extends it. */
public class SettingsEntry {
    private int stored;
    private int current;

    public int getStoredValue() {
        return stored;
    }

    public int getCurrentValue() {
        return current;
    }
}
