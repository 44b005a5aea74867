/*
 * decode returns its string argument unchanged; the int plays no part.
 */
package app.callback2;

public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
