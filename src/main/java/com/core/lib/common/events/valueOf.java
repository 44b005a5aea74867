package com.core.lib.common.events;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the engine reports: a checked value that differs from the value it was checked against. */
public abstract class valueOf extends IntegrityEvent {

    protected valueOf(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
