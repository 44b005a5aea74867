/*
 * Decode returns the string unchanged, ignoring the int; seed forwards each call to StringHelper.
 */
package cipher;

import app.strings.StringHelper;

public final class IndexCipher {

    private IndexCipher() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
