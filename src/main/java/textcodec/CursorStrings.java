/*
 * decode returns the string, ignoring the int; seed forwards
 * StringHelper.randomOneToSeventyFive().
 */
package textcodec;

import app.strings.StringHelper;

public final class CursorStrings {

    private CursorStrings() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
