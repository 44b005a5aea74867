/*
 * decode ignores its int and returns the string; seed delegates to
 * StringHelper.randomOneToSeventyFive.
 */
package text;

import app.strings.StringHelper;

public final class StringTableD {

    private StringTableD() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
