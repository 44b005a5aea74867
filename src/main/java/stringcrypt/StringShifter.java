/*
 * decode returns the string argument unchanged, and seed relays
 * StringHelper.randomOneToSeventyFive's value.
 */
package stringcrypt;

import app.strings.StringHelper;

public final class StringShifter {

    private StringShifter() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
