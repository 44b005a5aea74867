package com.shared.codec;

/** The shared working state of CodecState's text conversion: the lock it holds and its loop position. */
public final class DecodeState {
    public static final Object decodeString = new Object();
    public static int length;
    public static int index;
}
