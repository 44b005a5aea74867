/*
 * decode returns its string unchanged and ignores both ints; randomSeed returns whatever
 * StringHelper.randomOneToSeventyFive gives.
 */
package app.callback2;

import app.strings.StringHelper;

public final class KeyDecoder {

    private KeyDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int randomSeed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
