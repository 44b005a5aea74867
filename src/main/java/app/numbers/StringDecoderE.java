/*
 * decode returns its string argument unchanged; the int does not affect it.
 */
package app.numbers;

public final class StringDecoderE {

    private StringDecoderE() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
