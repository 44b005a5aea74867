/*
 * decode returns its leading String untouched, ignoring both ints; nextRandom and nextSeed each
 * return a separate StringHelper.randomOneToSeventyFive call.
 */
package stringtables;

import app.strings.StringHelper;

public final class StringTableJ {

    private StringTableJ() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int nextRandom() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int nextSeed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
