/*
 * decode returns the given string as is, and seed forwards StringHelper.randomOneToSeventyFive.
 */
package stringlookup;

import app.strings.StringHelper;

public final class StringLookup {

    private StringLookup() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
