/*
 * decode(String, int) returns the string untouched; seed returns
 * StringHelper.randomOneToSeventyFive().
 */
package textcipher;

import app.strings.StringHelper;

public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
