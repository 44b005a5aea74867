/*
 * decode(int, String) returns the string exactly as passed; seed returns
 * StringHelper.randomOneToSeventyFive() to callers.
 */
package textdecoder;

import app.strings.StringHelper;

public final class StringDecoderD {

    private StringDecoderD() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
