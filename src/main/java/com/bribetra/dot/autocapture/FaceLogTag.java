/*
 * Exposes one static int constant, set to zero when the class loads.
 */
package com.bribetra.dot.autocapture;

public final class FaceLogTag {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        "dot-face:".concat(FaceLogTag.class.getSimpleName());
    }

}
