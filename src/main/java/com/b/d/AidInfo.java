package com.b.d;

/** The shared working state of SessionKeyDeriver's label unmasking: the lock and the position. */
public final class AidInfo {
    public static final Object lock = new Object();
    public static int position;
}
