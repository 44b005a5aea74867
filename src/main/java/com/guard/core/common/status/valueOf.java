package com.guard.core.common.status;

/** An event that the guard runtime config reports: a checked value that differs from the value it was checked against. */
public abstract class valueOf {
    /** The value found now, the value it was checked against, and the kind of check. */
    public final int actual;
    public final int expected;
    public final int kind;

    protected valueOf(int actual, int expected, int kind) {
        this.actual = actual;
        this.expected = expected;
        this.kind = kind;
    }
}
