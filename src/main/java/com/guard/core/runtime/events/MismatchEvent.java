package com.guard.core.runtime.events;

/** The guard runtime's report of a count that differs (the count now, the count before, the kind of check). */
public final class MismatchEvent extends Event {

    /** The runtime's form of the constructor: the last argument only tells it apart. */
    public MismatchEvent(int actual, int expected, int kind, byte unused) {
        super(actual, expected, kind);
    }
}
