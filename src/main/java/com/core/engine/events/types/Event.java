package com.core.engine.events.types;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the settings cache reports: a checked value that differs from the value it was checked against. */
public abstract class Event extends IntegrityEvent {

    protected Event(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
