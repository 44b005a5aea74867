package com.shield.runtime.event.report;

/** An event that the shield runtime reports: a checked value that differs from the value it was checked against. */
public abstract class Report {
    /** The value found now, the value it was checked against, and the kind of check. */
    public final int actual;
    public final int expected;
    public final int kind;

    protected Report(int actual, int expected, int kind) {
        this.actual = actual;
        this.expected = expected;
        this.kind = kind;
    }
}
