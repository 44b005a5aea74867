/*
 * Decode returns the string unchanged, ignoring the int; seed forwards each call to StringHelper.
 */
package ciphers;

import app.strings.StringHelper;

public final class CodeDecoder {

    private CodeDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
