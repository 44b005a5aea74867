package com.guard.core.runtime.state;

/** The guard runtime's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class ReplenishState {
    private int stored;
    private int current;

    public int getStoredCount() {
        return stored;
    }

    public int getCurrentCount() {
        return current;
    }
}
