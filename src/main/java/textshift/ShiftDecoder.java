/*
 * decode(String, int) returns the string untouched; seed delegates to
 * StringHelper.randomOneToSeventyFive.
 */
package textshift;

import app.strings.StringHelper;

public final class ShiftDecoder {

    private ShiftDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
