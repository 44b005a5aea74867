/*
 * decode returns the String argument itself, so null stays null.
 */
package text;

public final class LiteralDecoder {

    private LiteralDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
