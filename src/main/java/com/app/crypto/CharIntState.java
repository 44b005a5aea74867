/*
 * Holds one mutable static int and one static char, plus a final LOCK object created once when the
 * class loads.
 */
package com.app.crypto;

public final class CharIntState {
    public static int intOne;
    public static char charOne;

    public static final Object LOCK;

    static {
        try {

            LOCK = new Object();
        } catch (CharIntStateException e) {
            throw e;
        }
    }
}
