/*
 * decode returns the string argument as is, and seed forwards
 * StringHelper.randomOneToSeventyFive's result.
 */
package stringdecoders;

import app.strings.StringHelper;

public final class SqlStringDecoder {

    private SqlStringDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
