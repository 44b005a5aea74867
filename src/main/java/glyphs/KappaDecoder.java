/*
 * decode returns the string unchanged, ignoring the integer; key forwards
 * StringHelper.randomOneToSeventyFive's result.
 */
package glyphs;

import app.strings.StringHelper;

public final class KappaDecoder {

    private KappaDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
