/*
 * decode(int, String) returns the string as passed; seed delegates to
 * StringHelper.randomOneToSeventyFive.
 */
package texts;

import app.strings.StringHelper;

public final class ConstantStrings {

    private ConstantStrings() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
