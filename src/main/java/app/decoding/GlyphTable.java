/*
 * Static decode returns the string argument as given, leaving both ints unread.
 */
package app.decoding;

public final class GlyphTable {

    private GlyphTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
