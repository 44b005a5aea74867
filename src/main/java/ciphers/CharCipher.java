/*
 * Decode returns the string unchanged, ignoring the int; seed forwards each call to StringHelper.
 */
package ciphers;

import app.strings.StringHelper;

public final class CharCipher {

    private CharCipher() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
