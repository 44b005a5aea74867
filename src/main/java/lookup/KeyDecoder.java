/*
 * decode returns the string argument unchanged and ignores the integer. seed returns
 * StringHelper.randomOneToSeventyFive() per call.
 */
package lookup;

import app.strings.StringHelper;

public final class KeyDecoder {

    private KeyDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
