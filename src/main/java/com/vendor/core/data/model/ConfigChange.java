package com.vendor.core.data.model;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the vendor runtime reports: a checked value that differs from the value it was checked against. */
public abstract class ConfigChange extends IntegrityEvent {

    protected ConfigChange(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
