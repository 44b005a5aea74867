/*
 * decode returns its string argument as is, and seed returns whatever
 * StringHelper.randomOneToSeventyFive produces.
 */
package strings;

import app.strings.StringHelper;

public final class StringDescrambler {

    private StringDescrambler() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
