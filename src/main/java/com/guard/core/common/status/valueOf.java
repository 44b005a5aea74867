package com.guard.core.common.status;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the guard runtime config reports: a checked value that differs from the value it was checked against. */
public abstract class valueOf extends IntegrityEvent {

    protected valueOf(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
