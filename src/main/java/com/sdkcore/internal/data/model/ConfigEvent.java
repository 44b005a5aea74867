package com.sdkcore.internal.data.model;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the sdk engine reports: a checked value that differs from the value it was checked against. */
public abstract class ConfigEvent extends IntegrityEvent {

    protected ConfigEvent(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
