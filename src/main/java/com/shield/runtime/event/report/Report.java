package com.shield.runtime.event.report;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the shield runtime reports: a checked value that differs from the value it was checked against. */
public abstract class Report extends IntegrityEvent {

    protected Report(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
