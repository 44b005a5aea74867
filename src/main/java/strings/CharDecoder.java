/*
 * decode returns the string after the int unchanged, and seed relays
 * StringHelper.randomOneToSeventyFive.
 */
package strings;

import app.strings.StringHelper;

public final class CharDecoder {

    private CharDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
