/*
 * decode returns the string unaltered regardless of the int; seed returns
 * StringHelper.randomOneToSeventyFive().
 */
package text;

import app.strings.StringHelper;

public final class StringTableB {

    private StringTableB() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
