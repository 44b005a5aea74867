package com.guard.core.runtime.events;

/** An event of the guard runtime: a checked value that differs from the value it was checked against. */
public abstract class Event {
    /** The value found now, the value it was checked against, and the kind of check. */
    public final int actual;
    public final int expected;
    public final int kind;

    protected Event(int actual, int expected, int kind) {
        this.actual = actual;
        this.expected = expected;
        this.kind = kind;
    }
}
