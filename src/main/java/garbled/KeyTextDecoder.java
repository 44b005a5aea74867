/*
 * decode returns the string unchanged, ignoring the integer; seed forwards
 * StringHelper.randomOneToSeventyFive's result.
 */
package garbled;

import app.strings.StringHelper;

public final class KeyTextDecoder {

    private KeyTextDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
