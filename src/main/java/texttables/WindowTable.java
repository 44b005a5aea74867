/*
 * decode ignores its two numbers and returns the string as given; seed returns
 * StringHelper.randomOneToSeventyFive's result.
 */
package texttables;

import app.strings.StringHelper;

public final class WindowTable {

    private WindowTable() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
