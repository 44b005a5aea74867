package com.guard.runtime.state.model;

/** An event of the integrity checks: a checked value that differs from the value it was checked against. The other runtime modules' events extend it. */
public abstract class IntegrityEvent {
    /** The value found now, the value it was checked against, and the kind of check. */
    public final int actual;
    public final int expected;
    public final int kind;

    protected IntegrityEvent(int actual, int expected, int kind) {
        this.actual = actual;
        this.expected = expected;
        this.kind = kind;
    }
}
