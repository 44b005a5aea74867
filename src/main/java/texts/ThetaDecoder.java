/*
 * decode returns the string regardless of both ints; key forwards
 * StringHelper.randomOneToSeventyFive().
 */
package texts;

import app.strings.StringHelper;

public final class ThetaDecoder {

    private ThetaDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
