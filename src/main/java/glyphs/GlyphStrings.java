/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package glyphs;

public final class GlyphStrings {

    private GlyphStrings() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
