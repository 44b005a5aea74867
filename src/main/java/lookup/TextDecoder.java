/*
 * decode returns the string argument unchanged and ignores the integer. seed returns
 * StringHelper.randomOneToSeventyFive() per call.
 */
package lookup;

import app.strings.StringHelper;

public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
