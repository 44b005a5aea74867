package com.app.crypto;

/**
 * Holds two mutable static ints and two static chars, plus a final LOCK object created once when
 * the class loads.
 */
public final class CharPairState {
    public static int intOne;
    public static int intTwo;
    public static char charOne;
    public static char charTwo;

    public static final Object LOCK;

    static {
        try {

            LOCK = new Object();
        } catch (CharPairStateException e) {
            throw e;
        }
    }
}
