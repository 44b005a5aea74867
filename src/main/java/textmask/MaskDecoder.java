/*
 * decode(int, String) returns the string unchanged; seed delegates to
 * StringHelper.randomOneToSeventyFive.
 */
package textmask;

import app.strings.StringHelper;

public final class MaskDecoder {

    private MaskDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
