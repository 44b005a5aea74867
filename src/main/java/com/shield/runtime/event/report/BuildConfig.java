package com.shield.runtime.event.report;

/** The shield runtime's report of a changed value (the value now, the value before, the kind of check). */
public final class BuildConfig extends Report {

    public BuildConfig(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
