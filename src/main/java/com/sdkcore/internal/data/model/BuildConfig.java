package com.sdkcore.internal.data.model;

/** The sdk engine's report of a changed value (the value now, the value before, the kind of check). */
public final class BuildConfig extends ConfigEvent {

    public BuildConfig(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
