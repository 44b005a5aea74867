/*
 * decode returns the string unchanged regardless of the int; randomValue forwards
 * StringHelper.randomOneToSeventyFive().
 */
package textkey;

import app.strings.StringHelper;

public final class StringDecoderC {

    private StringDecoderC() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int randomValue() {
        return StringHelper.randomOneToSeventyFive();
    }
}
