/*
 * Holds two mutable static ints and a final LOCK object created once when the class loads.
 */
package com.app.crypto;

public final class IntPairState {

    public static int intOne;
    public static int intTwo;

    public static final Object LOCK;

    static {
        try {

            LOCK = new Object();
        } catch (IntPairStateException e) {
            throw e;
        }
    }
}
