/*
 * decode returns the string as given, ignoring the int; seed forwards
 * StringHelper.randomOneToSeventyFive().
 */
package textmask;

import app.strings.StringHelper;

public final class TableStrings {

    private TableStrings() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
