package com.runtime.state;

/** The shared working state of the SDK's crypto StringDecoder: the lock it holds, its loop position, the character in hand and the rotation. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
}
