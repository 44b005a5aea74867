/*
 * decode returns the trailing string unchanged; seed delegates to
 * StringHelper.randomOneToSeventyFive.
 */
package texts;

import app.strings.StringHelper;

public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
