package com.shared.state;

/** The shared working state of MacCalculator's character mapping: the lock, the length and the loop position. */
public final class AlphabetDecodeState {
    public static final Object lock = new Object();
    public static int length;
    public static int position;
}
