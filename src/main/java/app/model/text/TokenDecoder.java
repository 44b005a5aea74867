/*
 * decode returns its string argument unchanged; the ints do not affect it.
 */
package app.model.text;

public final class TokenDecoder {

    private TokenDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
