package com.shield.core.loader.model;

/** The shield loader's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class CheckResult {
    private final int stored;
    private final int current;

    public CheckResult(int stored, int current) {
        this.stored = stored;
        this.current = current;
    }

    public int getExpected() {
        return stored;
    }

    public int getActual() {
        return current;
    }
}
