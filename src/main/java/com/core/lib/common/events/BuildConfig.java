package com.core.lib.common.events;

/** The engine's report of a changed value (the value now, the value before, the kind of check). */
public final class BuildConfig extends valueOf {

    public BuildConfig(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
