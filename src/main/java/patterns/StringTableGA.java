/*
 * decode returns the text unchanged and ignores the number; key passes on
 * StringHelper.randomOneToSeventyFive's result.
 */
package patterns;

import app.strings.StringHelper;

public final class StringTableGA {

    private StringTableGA() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
