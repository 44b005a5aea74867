package com.provider.sdk.device.config;

import com.guard.runtime.state.model.IntegrityEvent;

/** An event that the provider engine reports: a checked value that differs from the value it was checked against. */
public abstract class ConfigChange extends IntegrityEvent {

    protected ConfigChange(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
