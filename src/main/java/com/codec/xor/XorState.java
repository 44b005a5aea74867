package com.codec.xor;

/** The shared working state of NullValueValidator's character mix: the lock, the key and the loop index. */
public final class XorState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;
}
