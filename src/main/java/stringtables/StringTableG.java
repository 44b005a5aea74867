/*
 * decode returns its String argument unchanged, ignoring i1 and i2; nextSeed returns
 * StringHelper.randomOneToSeventyFive.
 */
package stringtables;

import app.strings.StringHelper;

public final class StringTableG {

    private StringTableG() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }

    public static int nextSeed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
