/*
 * Holds five mutable static ints and two static chars, plus a final LOCK object created once when
 * the class loads.
 */
package com.app.crypto;

public final class SharedState {
    public static int intOne;
    public static int intTwo;
    public static int intThree;
    public static int intFour;
    public static int intFive;
    public static char charOne;
    public static char charTwo;

    public static final Object LOCK;

    static {
        try {
            LOCK = new Object();
        } catch (SharedStateException e) {
            throw e;
        }
    }
}
