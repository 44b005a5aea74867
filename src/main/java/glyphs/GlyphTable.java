/*
 * decode returns the string unchanged, ignoring the integer; seed forwards
 * StringHelper.randomOneToSeventyFive's result.
 */
package glyphs;

import app.strings.StringHelper;

public final class GlyphTable {

    private GlyphTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
