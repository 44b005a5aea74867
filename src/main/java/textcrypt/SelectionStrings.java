/*
 * decode(int, String) returns the string as passed, ignoring the int; seed forwards
 * StringHelper.randomOneToSeventyFive().
 */
package textcrypt;

import app.strings.StringHelper;

public final class SelectionStrings {

    private SelectionStrings() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
