package com.pelvinex.cbp.sdk.setup;

/** Keeps the parameter string that the facade's init was given. */
public final class InitParams {
    private static String value;

    private InitParams() {
    }

    public static synchronized void store(String initValue) {
        value = initValue;
    }
}
