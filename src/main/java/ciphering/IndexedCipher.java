/*
 * Decode returns the string unchanged, ignoring the int; seed forwards each call to StringHelper.
 */
package ciphering;

import app.strings.StringHelper;

public final class IndexedCipher {

    private IndexedCipher() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
