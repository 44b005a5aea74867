package com.vendor.core.data.model;

/** The vendor runtime's report of a changed value (the value now, the value before, the kind of check). */
public final class BuildConfig extends ConfigChange {

    public BuildConfig(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
