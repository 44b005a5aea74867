package com.sdk.core.device.events;

/** The device runtime's report of a changed value (the value now, the value before, the kind of check). */
public final class BuildConfig extends valueOf {

    public BuildConfig(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }

    /** The runtime's form of the constructor: the last argument only tells it apart. */
    public BuildConfig(int actual, int expected, int kind, byte unused) {
        this(actual, expected, kind);
    }
}
