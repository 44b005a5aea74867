package com.guard.core.runtime.events;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event of the guard runtime: a checked value that differs from the value it was checked against. */
public abstract class Event extends IntegrityEvent {

    protected Event(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
