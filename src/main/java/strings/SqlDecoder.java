/*
 * decode returns its string argument untouched, and seed relays
 * StringHelper.randomOneToSeventyFive's result.
 */
package strings;

import app.strings.StringHelper;

public final class SqlDecoder {

    private SqlDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
