/*
 * Static decode returns its string argument unchanged; the int is not read.
 */
package app.glyphs;

public final class GlyphDecoder {

    private GlyphDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
