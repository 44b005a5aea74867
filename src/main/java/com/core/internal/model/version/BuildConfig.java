package com.core.internal.model.version;

/** The internal runtime's report of a changed value (the value now, the value before, the kind of check). */
public final class BuildConfig extends VersionEvent {

    public BuildConfig(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
