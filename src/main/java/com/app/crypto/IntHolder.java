/*
 * Holds one mutable static int and a final LOCK object created once when the class loads.
 */
package com.app.crypto;

public final class IntHolder {
    public static int intOne;


    public static final Object LOCK;

    static {
        try {

            LOCK = new Object();
        } catch (IntHolderException e) {
            throw e;
        }
    }
}
