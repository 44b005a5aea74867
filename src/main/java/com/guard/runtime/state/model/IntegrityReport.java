package com.guard.runtime.state.model;

/** The integrity checks' report of a value that differs (the value now, the value before, the kind of check). */
public final class IntegrityReport extends IntegrityEvent {

    /** The runtime's form of the constructor: the last argument only tells it apart. */
    public IntegrityReport(int actual, int expected, int kind, byte unused) {
        super(actual, expected, kind);
    }
}
