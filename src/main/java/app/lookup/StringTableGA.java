/*
 * decode returns its string unchanged; seed returns StringHelper.randomOneToSeventyFive's result.
 */
package app.lookup;

import app.strings.StringHelper;

public final class StringTableGA {

    private StringTableGA() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
