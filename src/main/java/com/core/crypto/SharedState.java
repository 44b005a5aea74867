package com.core.crypto;

public final class SharedState {
    public static final Object lock;
    public static int version;

    static {
        lock = new Object();
    }
}
