package com.shield.core.monitor.events;

/** The shield loader's report of a changed value (the value now, the value before, the kind of check). */
public final class MismatchEvent extends Event {

    public MismatchEvent(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }

    /** The runtime's form of the constructor: the last argument only tells it apart. */
    public MismatchEvent(int actual, int expected, int kind, byte unused) {
        this(actual, expected, kind);
    }
}
