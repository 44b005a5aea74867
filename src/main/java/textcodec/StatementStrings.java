/*
 * decode(int, String) returns the string as passed, ignoring the int; seed forwards
 * StringHelper.randomOneToSeventyFive().
 */
package textcodec;

import app.strings.StringHelper;

public final class StatementStrings {

    private StatementStrings() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
