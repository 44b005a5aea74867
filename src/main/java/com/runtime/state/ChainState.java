package com.runtime.state;

/** The shared working state of CardCryptoHelper's character chain: the lock, the read position, the loop index and the current and previous characters. */
public final class ChainState {
    public static final Object lock = new Object();
    public static int position;
    public static int index;
    public static char current;
    public static char previous;
}
