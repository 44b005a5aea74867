package com.core.internal.model.version;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the internal runtime reports: a checked value that differs from the value it was checked against. */
public abstract class VersionEvent extends IntegrityEvent {

    protected VersionEvent(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
