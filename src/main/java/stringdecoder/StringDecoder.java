/*
 * checkValue and seed both make the same single call to StringHelper.randomOneToSeventyFive, and
 * decode returns its string argument unchanged whatever the two ints are.
 */
package stringdecoder;

import app.strings.StringHelper;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static int checkValue() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
