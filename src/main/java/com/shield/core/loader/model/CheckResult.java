package com.shield.core.loader.model;

/** The shield loader's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class CheckResult {
    private int stored;
    private int current;

    public int getExpected() {
        return stored;
    }

    public int getActual() {
        return current;
    }
}
