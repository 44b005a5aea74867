/*
 * checkValue returns StringHelper.randomOneToSeventyFive's result, and decode returns its string
 * argument whatever the ints are.
 */
package stringcodec;

import app.strings.StringHelper;

public final class StringDecoderB {

    private StringDecoderB() {
    }

    public static int checkValue() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
