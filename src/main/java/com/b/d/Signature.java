package com.b.d;

/** The shared working state of TlvPayload's label decoding: the lock, the pair position and the pair's grid cells. */
public final class Signature {
    public static final Object lock = new Object();
    public static int pairIndex;
    public static int first;
    public static int second;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
}
