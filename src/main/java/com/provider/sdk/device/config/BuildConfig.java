package com.provider.sdk.device.config;

/** The provider engine's report of a changed value (the value now, the value before, the kind of check). */
public final class BuildConfig extends ConfigChange {

    public BuildConfig(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
