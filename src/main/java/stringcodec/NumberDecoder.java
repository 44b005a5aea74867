/*
 * decode returns the string argument unchanged, and nextSeed returns whatever
 * StringHelper.randomOneToSeventyFive produces.
 */
package stringcodec;

import app.strings.StringHelper;

public final class NumberDecoder {

    private NumberDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int nextSeed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
