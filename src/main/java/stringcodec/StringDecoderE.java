/*
 * checkValue relays StringHelper.randomOneToSeventyFive, and decode returns the given string
 * whatever the leading int is.
 */
package stringcodec;

import app.strings.StringHelper;

public final class StringDecoderE {

    private StringDecoderE() {
    }

    public static int checkValue() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String decode(int i, String s) {
        return s;
    }
}
