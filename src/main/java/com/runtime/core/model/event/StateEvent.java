package com.runtime.core.model.event;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the runtime loader reports: a checked value that differs from the value it was checked against. */
public abstract class StateEvent extends IntegrityEvent {

    protected StateEvent(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
