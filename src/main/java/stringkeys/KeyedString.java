/*
 * decode returns the string argument unchanged, and seed relays
 * StringHelper.randomOneToSeventyFive's value.
 */
package stringkeys;

import app.strings.StringHelper;

public final class KeyedString {

    private KeyedString() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
