/*
 * decode returns the String unchanged without reading the int, and seed passes on
 * StringHelper.randomOneToSeventyFive() from the app.strings package.
 */
package app.strings.codec;

import app.strings.StringHelper;

public final class StringDecoderB {

    private StringDecoderB() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
