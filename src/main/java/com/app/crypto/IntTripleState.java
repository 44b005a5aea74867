/*
 * Holds three mutable static ints and a final LOCK object created once when the class loads.
 */
package com.app.crypto;

public final class IntTripleState {
    public static int intOne;
    public static int intTwo;
    public static int intThree;

    public static final Object LOCK;
    static {
        try {
            LOCK = new Object();
        } catch (IntTripleStateException e) {
            throw e;
        }
       
    }
    
}
