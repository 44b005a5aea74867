package com.vendor.core.data.model;

/** An event that the vendor runtime reports: a checked value that differs from the value it was checked against. */
public abstract class ConfigChange {
    /** The value found now, the value it was checked against, and the kind of check. */
    public final int actual;
    public final int expected;
    public final int kind;

    protected ConfigChange(int actual, int expected, int kind) {
        this.actual = actual;
        this.expected = expected;
        this.kind = kind;
    }
}
