/*
 * decode returns the string untouched whatever the int; seed returns
 * StringHelper.randomOneToSeventyFive().
 */
package text;

import app.strings.StringHelper;

public final class TextResolver {

    private TextResolver() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
