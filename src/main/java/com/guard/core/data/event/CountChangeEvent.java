package com.guard.core.data.event;

/** The guard runtime's report of a changed value (the value now, the value before, the kind of check). */
public final class CountChangeEvent extends Event {

    public CountChangeEvent(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
