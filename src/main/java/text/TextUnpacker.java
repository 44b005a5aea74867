/*
 * decode returns the string as passed, ignoring the int; seed returns
 * StringHelper.randomOneToSeventyFive().
 */
package text;

import app.strings.StringHelper;

public final class TextUnpacker {

    private TextUnpacker() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
