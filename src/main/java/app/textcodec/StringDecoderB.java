/*
 * decode returns the String argument unchanged and never reads the int.
 */
package app.textcodec;

public final class StringDecoderB {

    private StringDecoderB() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
