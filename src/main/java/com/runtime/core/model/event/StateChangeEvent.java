package com.runtime.core.model.event;

/** The runtime loader's report of a changed value (the value now, the value before, the kind of check). */
public final class StateChangeEvent extends StateEvent {

    public StateChangeEvent(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
