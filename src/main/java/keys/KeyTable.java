package keys;

import app.strings.StringHelper;

/**
 * decode returns its string argument unchanged. seed returns the result of
 * StringHelper.randomOneToSeventyFive() on each call.
 */
public final class KeyTable {

    private KeyTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
