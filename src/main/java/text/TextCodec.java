/*
 * decode returns the string, ignoring the int; seed forwards StringHelper.randomOneToSeventyFive.
 */
package text;

import app.strings.StringHelper;

public final class TextCodec {

    private TextCodec() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
